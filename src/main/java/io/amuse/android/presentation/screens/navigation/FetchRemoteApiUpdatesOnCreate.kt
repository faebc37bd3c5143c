/*
 * Launches the view model's remote API update fetch as a coroutine in the caller's scope, so
 * cancelling that scope also stops it.
 */
package io.amuse.android.presentation.screens.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FetchRemoteApiUpdatesOnCreate(private val activity: NavigationActivity) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            activity.viewModel.fetchRemoteApiUpdatesOnCreate()
        }
    }
}

internal fun CoroutineScope.fetchRemoteApiUpdates(activity: NavigationActivity) =
    FetchRemoteApiUpdatesOnCreate(activity)(this)
