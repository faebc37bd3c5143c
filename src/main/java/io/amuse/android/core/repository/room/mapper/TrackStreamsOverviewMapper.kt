/*
 * Converts one track's streams overview between the Room entity and the API model. It copies
 * artistId and isrc and sends the summary, daily series, per-track summaries and countries through
 * the same four mapper types the artist overview uses.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.TrackStreamsOverviewModel
import io.amuse.android.core.repository.room.entity.TrackStreamsOverviewEntity

class TrackStreamsOverviewMapper(
    private val streamsMapper: StreamsSummaryMapper,
    private val dateStreamsMapper: DateStreamsMapper,
    private val tracksStreamsSummaryMapper: TracksStreamsSummaryMapper,
    private val countriesStreamsSummaryMapper: CountriesStreamsSummaryMapper
) {

    fun mapEntity(entity: TrackStreamsOverviewEntity): TrackStreamsOverviewModel {
        return TrackStreamsOverviewModel(
            artistId = entity.artistId,
            isrc = entity.isrc,
            artistTrackSummary = streamsMapper.mapEntity(entity.artistSummary),
            artistTrackDaily = dateStreamsMapper.mapEntites(entity.artistDaily),
            artistTrackSummaries = tracksStreamsSummaryMapper.mapEntites(entity.artistTrackSummaries),
            artistTrackCountries = countriesStreamsSummaryMapper.mapEntity(entity.artistCountries)
        )
    }

    fun mapModel(model: TrackStreamsOverviewModel): TrackStreamsOverviewEntity {
        return TrackStreamsOverviewEntity(
            artistId = model.artistId,
            isrc = model.isrc,
            artistSummary = streamsMapper.mapModel(model.artistTrackSummary),
            artistDaily = dateStreamsMapper.mapModels(model.artistTrackDaily),
            artistTrackSummaries = tracksStreamsSummaryMapper.mapModels(model.artistTrackSummaries),
            artistCountries = countriesStreamsSummaryMapper.mapModel(model.artistTrackCountries)
        )
    }
}
