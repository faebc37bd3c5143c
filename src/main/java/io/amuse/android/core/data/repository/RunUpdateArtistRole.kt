/*
 * Forwards the whole teamRole to updateArtistRole, whereas team removal passes only its id.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runUpdateArtistRole(action: ArtistAction.UpdateTeamRole) {
    updateArtistRole(action.teamRole)
}
