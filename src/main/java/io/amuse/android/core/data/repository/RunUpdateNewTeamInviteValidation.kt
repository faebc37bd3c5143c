/*
 * Routes a SetNewTeamInviteToSend action's teamInviteBody to updateNewTeamInviteValidation and
 * uses no other field of the action.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runUpdateNewTeamInviteValidation(action: ArtistAction.SetNewTeamInviteToSend) {
    updateNewTeamInviteValidation(action.teamInviteBody)
}
