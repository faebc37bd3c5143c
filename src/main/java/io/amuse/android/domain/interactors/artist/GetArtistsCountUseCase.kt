/*
 * Wraps the artist DAO; the class declares no methods of its own.
 */
package io.amuse.android.domain.interactors.artist

import io.amuse.android.data.cache.dao.ArtistDao

class GetArtistsCountUseCase(
    private val artistDao: ArtistDao
)
