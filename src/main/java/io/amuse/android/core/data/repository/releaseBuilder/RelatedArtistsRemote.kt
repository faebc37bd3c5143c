/*
 * Fetches an artist's related artists as domain objects, with a null response body yielding an
 * empty list.
 */
package io.amuse.android.core.data.repository.releaseBuilder

internal suspend fun ContributorBuilderRepository.fetchRelatedArtists(artistId: Long) =
    apiService.getRelatedArtistsSuspend(artistId).body().orEmpty().map { it.toDomain() }
