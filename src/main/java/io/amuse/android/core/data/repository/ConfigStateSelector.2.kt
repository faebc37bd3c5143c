package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState

class ConfigStateSelector : (AppState) -> Any? {
    /**
     * Picks only the config state for select.
     */
    override fun invoke(it: AppState) = it.configState
}
