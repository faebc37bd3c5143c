/*
 * Delegates persisting an artist's tracks to the repository's track preparation step.
 */
package io.amuse.android.core.data.repository

internal suspend fun InsightRepository.persistTracksForArtist(artistId: Long) {
    prepareAndPersistTracks(artistId)
}
