/*
 * Converts between a cached track streams overview row, which stores its nested parts as JSON
 * strings, and the network DTO, parsing or writing each part with Gson. artistId and isrc pass
 * through unchanged. Each nullable part is handled on its own, so a null column stays null in
 * either direction and partial data round-trips without placeholders.
 */
package io.amuse.android.data.cache.entity.track_streams_overview

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.streams_overview.track_overview.CountriesStreamsSummaryDto
import io.amuse.android.data.network.model.streams_overview.track_overview.DateStreamsDto
import io.amuse.android.data.network.model.streams_overview.track_overview.StreamsSummaryDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsOverviewDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.domain.DomainMapper

class TrackStreamsOverviewEntityMapper : DomainMapper<TrackStreamsOverviewDto, TrackStreamsOverviewEntity> {
    override fun toDomainModel(dataSourceModel: TrackStreamsOverviewEntity): TrackStreamsOverviewDto {
        val artistId = dataSourceModel.artistId
        val isrc = dataSourceModel.isrc
        // A new Gson instance is built for every field conversion, in both directions.
        val artistTrackSummary = dataSourceModel.artistTrackSummary?.let {
            Gson().fromJson(dataSourceModel.artistTrackSummary, StreamsSummaryDto::class.java)
        }
        val artistTrackDaily = dataSourceModel.artistTrackDaily?.let {
            // The anonymous TypeToken keeps the element type despite erasure, so Gson builds
            // DateStreamsDto objects instead of generic maps.
            Gson().fromJson<List<DateStreamsDto>>(
                dataSourceModel.artistTrackDaily,
                object : TypeToken<List<DateStreamsDto>>() {}.type
            )
        }
        val artistTrackSummaries = dataSourceModel.artistTrackSummaries?.let {
            Gson().fromJson<List<TrackStreamsSummaryDto>>(
                dataSourceModel.artistTrackSummaries,
                object : TypeToken<List<TrackStreamsSummaryDto>>() {}.type
            )
        }
        val artistTrackCountries = dataSourceModel.artistTrackCountries?.let {
            Gson().fromJson(
                dataSourceModel.artistTrackCountries,
                CountriesStreamsSummaryDto::class.java
            )
        }
        // Arguments are positional, so their order must match the TrackStreamsOverviewDto
        // constructor's parameters.
        return TrackStreamsOverviewDto(
            artistId,
            isrc,
            artistTrackSummary,
            artistTrackDaily,
            artistTrackSummaries,
            artistTrackCountries
        )
    }

    override fun fromDomainModel(domainModel: TrackStreamsOverviewDto): TrackStreamsOverviewEntity =
        with(domainModel) {
            // Arguments are positional here too and must follow the TrackStreamsOverviewEntity
            // constructor's order.
            TrackStreamsOverviewEntity(
                artistId,
                isrc,
                artistTrackSummary?.let {
                    Gson().toJson(
                        artistTrackSummary,
                        StreamsSummaryDto::class.java
                    )
                },
                artistTrackDaily?.let { Gson().toJson(artistTrackDaily, List::class.java) },
                artistTrackSummaries?.let { Gson().toJson(artistTrackSummaries, List::class.java) },
                artistTrackCountries?.let {
                    Gson().toJson(
                        artistTrackCountries,
                        CountriesStreamsSummaryDto::class.java
                    )
                },
            )
        }
}
