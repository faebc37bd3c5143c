/*
 * Passes the action's social, then its artist, to updateSocial on the repository.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runUpdateSocial(action: ArtistAction.UpdateSocial) {
    updateSocial(action.social, action.artist)
}
