package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.navigation.NavigationState
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.asFlow
import kotlinx.coroutines.withContext

/**
 * Switches to the main dispatcher before applying the deep link state, so callers may invoke this
 * from any coroutine context.
 */
suspend fun handleNavigationState(
    state: NavigationState,
    viewModel: NavigationViewModel,
) {
    withContext(Dispatchers.Main) {
        viewModel.applyDeepLink(state)
    }
}

/**
 * Once the initial user data is loaded, hands every deep-link screen name (which the view model's
 * monitorDeepLink applies from the navigation state) to [onHandleDeepLinkNavigation] on the main
 * thread.
 */
internal suspend fun NavigationActivity.listenToInitialUserData(
    onHandleDeepLinkNavigation: (String?) -> Unit,
) {
    if (!viewModel.hasLoadedInitialUserData.value) return
    withContext(Dispatchers.Main) {
        viewModel.showFromDeepLink.asFlow().collect { onHandleDeepLinkNavigation(it) }
    }
}
