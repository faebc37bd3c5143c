package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.navigation.NavigationState
import kotlinx.coroutines.Dispatchers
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
        applyDeepLinkState(state, viewModel)
    }
}
