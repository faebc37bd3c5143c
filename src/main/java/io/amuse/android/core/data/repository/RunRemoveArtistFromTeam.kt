/*
 * Passes only the teamRole's id, not the whole role, to removeArtistFromTeamAndUpdate.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runRemoveArtistFromTeam(action: ArtistAction.RemoveTeamMember) {
    removeArtistFromTeamAndUpdate(action.teamRole.id)
}
