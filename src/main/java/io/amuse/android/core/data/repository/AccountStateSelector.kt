/*
 * Reads the account slice out of the whole app state as a reusable selector function.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountState

class AccountStateSelector : Function1<AppState, AccountState> {
    override fun invoke(it: AppState): AccountState = it.accountState
}
