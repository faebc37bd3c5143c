package io.amuse.android.data.cache.entity.streams_overview

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.streams_overview.StreamsOverviewDto
import io.amuse.android.data.network.model.streams_overview.track_overview.CountriesStreamsSummaryDto
import io.amuse.android.data.network.model.streams_overview.track_overview.DateStreamsDto
import io.amuse.android.data.network.model.streams_overview.track_overview.StreamsSummaryDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.domain.DomainMapper

/**
 * Converts between the cached row and the DTO by JSON-encoding each nested section with Gson.
 */
class StreamsOverviewEntityMapper : DomainMapper<StreamsOverviewDto, StreamsOverviewEntity> {

    override fun toDomainModel(dataSourceModel: StreamsOverviewEntity): StreamsOverviewDto {
        return StreamsOverviewDto(
            artistId = dataSourceModel.artistId,
            artistSummary = dataSourceModel.artistSummary?.let { Gson().fromJson(it, StreamsSummaryDto::class.java) },
            artistDaily = dataSourceModel.artistDaily?.let {
                // The TypeToken keeps the element type so the list is rebuilt as DateStreamsDto,
                // not as generic maps.
                Gson().fromJson(
                    it,
                    object : TypeToken<List<DateStreamsDto?>?>() {}.type,
                )
            },
            artistTrackSummaries = dataSourceModel.artistTrackSummaries?.let {
                Gson().fromJson(
                    it,
                    object : TypeToken<List<TrackStreamsSummaryDto?>?>() {}.type,
                )
            },
            artistCountries = dataSourceModel.artistCountries?.let {
                Gson().fromJson(
                    it,
                    CountriesStreamsSummaryDto::class.java,
                )
            },
        )
    }

    override fun fromDomainModel(domainModel: StreamsOverviewDto): StreamsOverviewEntity {
        return StreamsOverviewEntity(
            artistId = domainModel.artistId,
            artistSummary = domainModel.artistSummary?.let { Gson().toJson(it, StreamsSummaryDto::class.java) },
            artistDaily = domainModel.artistDaily?.let { Gson().toJson(it, List::class.java) },
            artistTrackSummaries = domainModel.artistTrackSummaries?.let { Gson().toJson(it, List::class.java) },
            artistCountries = domainModel.artistCountries?.let { Gson().toJson(it, CountriesStreamsSummaryDto::class.java) },
        )
    }
}
