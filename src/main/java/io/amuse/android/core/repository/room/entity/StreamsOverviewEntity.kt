/*
 * Groups an artist's stream statistics: overall summary, daily figures, per-track summaries and
 * per-country summary.
 */
package io.amuse.android.core.repository.room.entity

data class StreamsOverviewEntity(
    val artistId: Long,
    val artistSummary: StreamsSummaryEntity?,
    val artistDaily: List<DateStreamsEntity>,
    val artistTrackSummaries: List<TrackStreamsSummaryEntity>?,
    val artistCountries: CountriesStreamsSummaryEntity?
)
