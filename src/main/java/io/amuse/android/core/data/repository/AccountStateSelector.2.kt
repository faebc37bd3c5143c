package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState

class AccountStateSelector : (AppState) -> Any? {
    /**
     * Picks only the account state for select.
     */
    override fun invoke(it: AppState) = it.accountState
}
