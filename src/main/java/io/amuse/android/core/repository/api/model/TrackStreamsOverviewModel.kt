package io.amuse.android.core.repository.api.model

/**
 * Groups one artist's stream data for an ISRC: summary, daily, per-track and country figures, each
 * nullable.
 */
data class TrackStreamsOverviewModel(
    var artistId: Long,
    var isrc: String,
    var artistTrackSummary: StreamsSummaryModel?,
    var artistTrackDaily: List<DateStreamsModel>?,
    var artistTrackSummaries: List<TrackStreamsSummaryModel>?,
    var artistTrackCountries: CountriesStreamsSummaryModel?
)
