/*
 * Groups one artist's stream summary, daily, per-track and per-country data, each of which may be
 * null.
 */
package io.amuse.android.core.repository.api.model

import java.util.Date

data class StreamsOverviewModel(
    var artistId: Long,
    var artistSummary: StreamsSummaryModel?,
    var artistDaily: List<DateStreamsModel>?,
    var artistTrackSummaries: List<TrackStreamsSummaryModel>?,
    var artistCountries: CountriesStreamsSummaryModel?,
) {
    /**
     * Returns null when the daily list is null or empty, and otherwise the date of its first
     * entry.
     */
    fun getFirstStreamDate(): Date? = artistDaily?.takeIf { it.isNotEmpty() }?.get(0)?.date
}
