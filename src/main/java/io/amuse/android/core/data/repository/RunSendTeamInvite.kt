/*
 * Passes the action's teamInviteBody, then its artistId, to sendTeamInvite on the repository.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runSendTeamInvite(action: ArtistAction.SendTeamInvite) {
    sendTeamInvite(action.teamInviteBody, action.artistId)
}
