/*
 * Carries stream figures for one artist's track, identified by artist id and ISRC.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

/**
 * Only the artist id and ISRC are required, and any of the four breakdowns may be null.
 */
data class TrackStreamsOverviewDto(
    var artistId: Long,
    var isrc: String,
    var artistTrackSummary: StreamsSummaryDto?,
    var artistTrackDaily: List<DateStreamsDto>?,
    var artistTrackSummaries: List<TrackStreamsSummaryDto>?,
    var artistTrackCountries: CountriesStreamsSummaryDto?
)
