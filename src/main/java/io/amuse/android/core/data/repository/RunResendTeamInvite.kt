/*
 * Unpacks teamInvite and artistId from the action, passing them in that order to resendTeamInvite.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runResendTeamInvite(action: ArtistAction.ResendTeamInvite) {
    resendTeamInvite(action.teamInvite, action.artistId)
}
