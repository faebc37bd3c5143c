/*
 * Forwards the inner pair's invitation to the view model only when the outer flag is true.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.model.invite.InvitationData

internal class ListenToNavigationStateInvitationHandler(private val activity: NavigationActivity) {
    operator fun invoke(pair: Pair<Pair<*, *>, Boolean>) {
        // Casts throw unless the inner pair holds a Boolean, then InvitationData or null.
        if (pair.second) {
            activity.viewModel.handleInvitation(
                pair.first.first as Boolean,
                pair.first.second as InvitationData?
            )
        }
    }
}
