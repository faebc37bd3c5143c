/*
 * Forwards the artist id unchanged to the repository's daily preparation step.
 */
package io.amuse.android.core.data.repository

internal suspend fun InsightRepository.prepareAndPersistDailyForArtist(artistId: Long) {
    prepareAndPersistDaily(artistId)
}
