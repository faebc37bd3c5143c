/*
 * Refreshes artists from the API, stores them through the DAO, and returns the full list read back
 * from the DAO, not the API response, mapped to view data.
 */
package io.amuse.android.domain.interactors.artist

import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.data.cache.entity.artist.toEntityList
import io.amuse.android.data.cache.entity.artist.toViewDataList
import io.amuse.android.data.network.ApiService
import io.amuse.android.domain.model.artist.Artist
import io.reactivex.Single

class GetArtistUseCase(
    private val apiService: ApiService,
    private val artistDao: ArtistDao
) {

    fun execute(): Single<List<Artist>> = apiService.getArtists()
        .map { it.toEntityList() }
        .flatMap { entityList -> artistDao.insertReactive(entityList).flatMap { artistDao.getArtists().toSingle() }.map { it.toViewDataList() } }
}
