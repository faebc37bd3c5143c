/*
 * Selects the navigation state out of the app state for store subscriptions.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.AppState

internal class ListenToNavigationStateSelector : (AppState) -> Any? {
    override fun invoke(it: AppState): Any? = it.navigationState
}
