/*
 * Routes a SetSocialToUpdate action's social value to updateSocialToUpdateValidation on the
 * repository.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.runUpdateSocialToUpdateValidation(action: ArtistAction.SetSocialToUpdate) {
    updateSocialToUpdateValidation(action.social)
}
