/*
 * Copies the state's deep link into showFromDeepLink; a null link leaves the previously held value
 * untouched.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.navigation.NavigationState

internal fun NavigationViewModel.applyDeepLink(state: NavigationState) {
    val deeplinkData = state.deeplinkData
    if (deeplinkData != null) {
        showFromDeepLink.value = deeplinkData
    }
}
