/*
 * Provides one track's streams overview, looked up by ISRC, reading the cached row first and
 * falling back to the API when that read signals an error. Each result is paired with the track
 * that ReleaseRepository finds for the same ISRC, which may be null.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.core.repository.api.model.TrackStreamsOverviewModel
import io.amuse.android.core.repository.room.dao.TrackStreamsDao
import io.amuse.android.core.repository.room.mapper.TrackStreamsOverviewMapper
import io.reactivex.Observable

class TrackStreamsRepository(
        private val apiService: ApiService,
        private val trackStreamsDao: TrackStreamsDao,
        private val trackStreamsOverviewMapper: TrackStreamsOverviewMapper,
        private val releaseRepository: ReleaseRepository
) {

    fun getTrackStreamsOverview(artistId: Long, isrc: String): Observable<kotlin.Pair<TrackModel?, TrackStreamsOverviewModel>> {
        return getTrackStreamsOverviewFromDatabase(isrc)
                .onErrorResumeNext(getTrackStreamsOverviewFromApi(artistId, isrc))
                .map {
                    // The track lookup runs inside map, so it repeats for every emitted overview.
                    kotlin.Pair(releaseRepository.getTrackByIsrc(isrc), it)
                }
    }

    private fun getTrackStreamsOverviewFromApi(artistId: Long, isrc: String): Observable<TrackStreamsOverviewModel> {
        // The response is inserted without clearing the table first, so overviews cached for other
        // ISRCs are kept.
        return apiService.getTrackStreamsOverview(artistId, isrc)
                .doOnNext { trackStreamsOverviewReponse ->
                    trackStreamsDao.insert(trackStreamsOverviewMapper.mapModel(trackStreamsOverviewReponse))
                }
    }

    private fun getTrackStreamsOverviewFromDatabase(isrc: String): Observable<TrackStreamsOverviewModel> {
        return trackStreamsDao.getById(isrc)
                .map { trackStreamOverview -> trackStreamsOverviewMapper.mapEntity(trackStreamOverview) }
                .toObservable()
    }
}
