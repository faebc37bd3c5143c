/*
 * Serves an artist's streams overview either straight from the API or from the local cache,
 * falling back to the API when reading the cache fails. Each API response first has its track
 * summaries completed with release date, cover art and track name taken from ReleaseRepository by
 * ISRC, then replaces whatever overview was cached.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.StreamsOverviewModel
import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.core.repository.room.dao.StreamsDao
import io.amuse.android.core.repository.room.mapper.StreamsOverviewMapper
import io.reactivex.Observable

class StreamsRepository(
        private val apiService: ApiService,
        private val streamsDao: StreamsDao,
        private val streamsOverviewMapper: StreamsOverviewMapper,
        private val releaseRepository: ReleaseRepository
) {
    fun getStreamsOverview(artistId: Long, forceRefresh: Boolean): Observable<StreamsOverviewModel> {
        return if (forceRefresh) {
            getStreamsOverviewFromApi(artistId)
        } else {
            // Cache first: the API path is only subscribed to if the database read signals an
            // error, and that path refreshes the cache too.
            getStreamsOverviewFromDatabase()
                    .onErrorResumeNext(getStreamsOverviewFromApi(artistId))
        }
    }

    private fun getStreamsOverviewFromApi(artistId: Long): Observable<StreamsOverviewModel> {
        return apiService
                .getStreamsOverview(artistId)
                .doOnNext { streamsOverviewReponse ->
                    // Summaries are completed in place before being cached
                    streamsOverviewReponse.artistTrackSummaries?.map { fillTrackMissingData(it) }
                    // The list built by map above is discarded, because fillTrackMissingData
                    // mutates each summary in place and so the entity written below already
                    // carries the filled fields. deleteAll before insert keeps a single cached
                    // overview.
                    streamsDao.deleteAll()
                    streamsDao.insert(streamsOverviewMapper.mapModel(streamsOverviewReponse))
                }
    }

    private fun getStreamsOverviewFromDatabase(): Observable<StreamsOverviewModel> {
        return streamsDao.get()
                .map { streamsOverviewMapper.mapEntity(it) }
                .toObservable()
    }

    private fun fillTrackMissingData(model: TrackStreamsSummaryModel): TrackStreamsSummaryModel {
        model.isrc?.let { isrc ->
            val releaseWithTrack = releaseRepository.getReleaseWithTrackByIsrc(isrc)
            // With an ISRC but no matching release, first is null and the release date and cover
            // art are overwritten with null, and a null second likewise clears the track name.
            model.releaseDate = releaseWithTrack.first?.releaseDate
            model.coverArtUrl = releaseWithTrack.first?.coverArtThumbnail
            model.trackName = releaseWithTrack.second?.getNameAndVersion()
        }
        return model
    }
}
