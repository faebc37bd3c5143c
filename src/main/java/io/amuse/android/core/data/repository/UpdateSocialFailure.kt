/*
 * Clears the artist's pending social to update, then sets its loading flag false, through two
 * dispatched ArtistActions.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction

private suspend fun ArtistRepository.updateSocialFailure(e: Throwable) {
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdate(null))
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateLoading(false))
    }
