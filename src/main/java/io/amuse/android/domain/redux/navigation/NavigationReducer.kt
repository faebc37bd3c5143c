/*
 * Folds navigation actions into `NavigationState`, changing only the invitation data, the
 * `freshSignUp` flag and the deep-link string. Any other action returns the same state instance.
 */
package io.amuse.android.domain.redux.navigation

import org.reduxkotlin.Reducer

val navigationReducer: Reducer<NavigationState> = { state, action ->
    when (action) {
        is NavigationAction.SetInvitationData -> {
            state.copy(invitationData = action.invitationData)
        }

        is NavigationAction.UpdateFreshSignUpOnInvitationDataIfExists -> {
            // The flag is ignored until invitation data exists, so dispatching it before
            // `SetInvitationData` has no effect.
            if (state.invitationData != null) {
                state.copy(freshSignUp = action.freshSignUp)
            } else {
                state
            }
        }

        is NavigationAction.ResetInviteData -> {
            // Also resets `freshSignUp`, which keeps the flag from outliving the invitation it
            // belongs to.
            state.copy(invitationData = null, freshSignUp = false)
        }

        is NavigationAction.ResetDeepLinkData -> {
            state.copy(deeplinkData = null)
        }

        is NavigationAction.SetDeepLinkingData -> {
            state.copy(deeplinkData = action.deeplinkEvent)
        }

        else -> {
            state
        }
    }
}
