/*
 * Converts an artist's streams overview between the Room entity and the API model. It copies the
 * artist id and hands each nested part to its own injected mapper: the summary, the daily series,
 * the per-track summaries and the countries.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.StreamsOverviewModel
import io.amuse.android.core.repository.room.entity.StreamsOverviewEntity

class StreamsOverviewMapper(
    private val streamsMapper: StreamsSummaryMapper,
    private val dateStreamsMapper: DateStreamsMapper,
    private val tracksStreamsSummaryMapper: TracksStreamsSummaryMapper,
    private val countriesStreamsSummaryMapper: CountriesStreamsSummaryMapper
) {

    fun mapEntity(entity: StreamsOverviewEntity): StreamsOverviewModel {
        return StreamsOverviewModel(
            artistId = entity.artistId,
            artistSummary = streamsMapper.mapEntity(entity.artistSummary),
            artistDaily = dateStreamsMapper.mapEntites(entity.artistDaily),
            artistTrackSummaries = tracksStreamsSummaryMapper.mapEntites(entity.artistTrackSummaries),
            artistCountries = countriesStreamsSummaryMapper.mapEntity(entity.artistCountries)
        )
    }

    fun mapModel(model: StreamsOverviewModel): StreamsOverviewEntity {
        return StreamsOverviewEntity(
            artistId = model.artistId,
            artistSummary = streamsMapper.mapModel(model.artistSummary),
            artistDaily = dateStreamsMapper.mapModels(model.artistDaily),
            artistTrackSummaries = tracksStreamsSummaryMapper.mapModels(model.artistTrackSummaries),
            artistCountries = countriesStreamsSummaryMapper.mapModel(model.artistCountries)
        )
    }
}
