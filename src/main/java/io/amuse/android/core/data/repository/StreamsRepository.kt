/*
 * Serves the artist streams overview either directly from the API or from a local cache that falls
 * back to the API. Each API result has its track data filled in from releases and then replaces
 * the whole cache.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.StreamsOverviewDao
import io.amuse.android.data.cache.entity.streams_overview.StreamsOverviewEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.streams_overview.StreamsOverviewDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.reactivex.Observable

class StreamsRepository(
    private val apiService: ApiService,
    private val streamsOverviewDao: StreamsOverviewDao,
    private val streamsOverviewEntityMapper: StreamsOverviewEntityMapper,
    private val releaseRepository: ReleaseRepository,
) {

    fun getStreamsOverview(
        artistId: Long,
        forceRefresh: Boolean
    ): Observable<StreamsOverviewDto> =
        if (forceRefresh) {
            getStreamsOverviewFromApi(artistId)
        } else {
            // Without a forced refresh, the cached overview is read first, and the API is called
            // only if that read ends in an error.
            getStreamsOverviewFromDatabase()
                .onErrorResumeNext(getStreamsOverviewFromApi(artistId))
        }

    private fun getStreamsOverviewFromApi(artistId: Long): Observable<StreamsOverviewDto> =
        apiService.getStreamsOverview(artistId).doOnNext { streamsOverviewDto ->
            val trackSummariesWithData =
                streamsOverviewDto.artistTrackSummaries?.map(::fillTrackMissingData)

            // get() takes no id, so the cache holds a single overview; old rows are wiped before
            // the fresh one is stored.
            streamsOverviewDao.deleteAll()
            streamsOverviewDao.insert(
                streamsOverviewEntityMapper.fromDomainModel(
                    streamsOverviewDto
                )
            )
        }

    private fun getStreamsOverviewFromDatabase(): Observable<StreamsOverviewDto> =
        streamsOverviewDao.get()
            .map(streamsOverviewEntityMapper::toDomainModel)
            .toObservable()

    private fun fillTrackMissingData(trackStreamsSummary: TrackStreamsSummaryDto): TrackStreamsSummaryDto {
        // A summary without an ISRC is returned unchanged. Otherwise all three fields are
        // overwritten, and each becomes null when the lookup yields no release (first) or no track
        // (second).
        trackStreamsSummary.isrc?.let {
            releaseRepository.getReleaseWithTrackByIsrc(it)
                .apply {
                    trackStreamsSummary.releaseDate = first?.releaseDateTypeDate
                    trackStreamsSummary.coverArtUrl = first?.coverArtThumbnail
                    trackStreamsSummary.trackName = second?.getNameAndVersion()
                }
        }
        return trackStreamsSummary
    }
}
