/*
 * Reducer for the invites state: SetInvite overwrites token, artist name and type together,
 * ResetInvite nulls all three, and any other action returns the state unchanged.
 */
package io.amuse.android.domain.redux.invites

import org.reduxkotlin.Reducer

val invitesReducer: Reducer<InvitesState> = { state, action ->
    if (action is InvitesAction) {
        when (action) {
            InvitesAction.ResetInvite -> state.copy(token = null, artistName = null, type = null)
            is InvitesAction.SetInvite -> state.copy(
                token = action.token,
                artistName = action.artistName,
                type = action.type
            )
        }
    } else {
        state
    }
}
