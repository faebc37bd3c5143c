/*
 * Delegates persisting an artist's countries to the repository's country preparation step.
 */
package io.amuse.android.core.data.repository

internal suspend fun InsightRepository.persistCountriesForArtist(artistId: Long) {
    prepareAndPersistCountries(artistId)
}
