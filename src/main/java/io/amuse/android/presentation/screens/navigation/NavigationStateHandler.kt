package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.navigation.NavigationState
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.asFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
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
 * Once the initial user data is loaded, applies each navigation state's deep link and hands every
 * deep-link screen name to [onHandleDeepLinkNavigation] on the main thread.
 */
internal suspend fun NavigationActivity.listenToInitialUserData(
    onHandleDeepLinkNavigation: (String?) -> Unit,
) {
    if (!viewModel.hasLoadedInitialUserData.value) return
    coroutineScope {
        launch {
            store.navigationStateFlow().flowOn(Dispatchers.Main).collect { state -> handleNavigationState(state, viewModel) }
        }
        launch(Dispatchers.Main) {
            viewModel.showFromDeepLink.asFlow().collect { onHandleDeepLinkNavigation(it) }
        }
    }
}
