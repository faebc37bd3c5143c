package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.cache.entity.artist.convertDto
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.domain.redux.information.InformationAction

/**
 * Handles a failed API fetch: shows a snackbar and falls back to the local cache.
 *
 * @return list of artists from db
 */
internal class FetchArtistsFailureFallback(private val repository: ArtistRepository) {
    /**
     * The exception is not inspected; every failure gets the same message and fallback.
     */
    suspend operator fun invoke(e: Throwable): List<ArtistDto> {
        // The snackbar is dispatched before the cache read, so it shows even if the cached list is
        // empty.
        repository.dispatchWrapper.dispatch(InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_artists_fech_failed))

        return repository.artistDao.getArtistsSuspend().orEmpty().mapNotNull { it?.convertDto() }
    }
}
