/*
 * Forwards the artist id unchanged to the repository's release preparation step.
 */
package io.amuse.android.core.data.repository

internal suspend fun InsightRepository.prepareAndPersistReleasesForArtist(artistId: Long) {
    prepareAndPersistReleases(artistId)
}
