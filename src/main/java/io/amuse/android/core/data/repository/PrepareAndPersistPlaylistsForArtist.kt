/*
 * Forwards the artist id unchanged to the repository's playlist preparation step.
 */
package io.amuse.android.core.data.repository

internal suspend fun InsightRepository.prepareAndPersistPlaylistsForArtist(artistId: Long) {
    prepareAndPersistPlaylists(artistId)
}
