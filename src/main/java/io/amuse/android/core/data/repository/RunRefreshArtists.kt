/*
 * Takes no action argument and simply delegates to refreshArtists on the repository.
 */
package io.amuse.android.core.data.repository

internal suspend fun ArtistRepository.runRefreshArtists() {
    refreshArtists()
}
