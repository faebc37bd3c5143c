/*
 * Returns a track's streams overview keyed by ISRC, preferring the cached copy and falling back to
 * the API, whose result is stored for later calls. Each emitted overview is paired with the
 * matching track from the release repository.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.TrackStreamsOverviewDao
import io.amuse.android.data.cache.entity.track_streams_overview.TrackStreamsOverviewEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsOverviewDto
import io.amuse.android.data.network.model.track.TrackDto
import io.reactivex.Observable

class TrackStreamsRepository(
    private val apiService: ApiService,
    private val trackStreamsOverviewDao: TrackStreamsOverviewDao,
    private val trackStreamsOverviewEntityMapper: TrackStreamsOverviewEntityMapper,
    private val releaseRepository: ReleaseRepository,
) {

    fun getTrackStreamsOverview(
        artistId: Long,
        isrc: String,
    ): Observable<Pair<TrackDto?, TrackStreamsOverviewDto>> {
        // There is no refresh flag here: once an ISRC is cached, the API is reached only if the
        // database read errors.
        return getTrackStreamsOverviewFromDatabase(isrc)
            .onErrorResumeNext(getTrackStreamsOverviewFromApi(artistId, isrc))
            .map {
                Pair(
                    releaseRepository.getTrackByIsrc(isrc),
                    it,
                )
            }
    }

    private fun getTrackStreamsOverviewFromApi(
        artistId: Long,
        isrc: String,
    ): Observable<TrackStreamsOverviewDto> {
        return apiService.getTrackStreamsOverview(artistId, isrc)
            .doOnNext { trackStreamsOverviewDto ->
                trackStreamsOverviewDao.insert(
                    trackStreamsOverviewEntityMapper.fromDomainModel(
                        trackStreamsOverviewDto
                    )
                )
            }
    }

    private fun getTrackStreamsOverviewFromDatabase(isrc: String): Observable<TrackStreamsOverviewDto> {
        return trackStreamsOverviewDao.getById(isrc).map(
            trackStreamsOverviewEntityMapper::toDomainModel
        ).toObservable()
    }
}
