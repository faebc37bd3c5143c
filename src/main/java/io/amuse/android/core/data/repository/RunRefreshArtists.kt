package io.amuse.android.core.data.repository

/**
 * Private top-level extension, so only code in this file can call it.
 */
private suspend fun ArtistRepository.runRefreshArtists() {
    refreshArtists()
}
