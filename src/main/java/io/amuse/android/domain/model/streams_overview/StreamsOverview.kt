/*
 * Groups an artist's stream statistics (a summary, a daily series, per-track summaries and
 * per-country totals), each of which may be null, and exposes the date of the first daily entry.
 */
package io.amuse.android.domain.model.streams_overview

import io.amuse.android.domain.model.streams_overview.track_overview.CountriesStreamsSummary
import io.amuse.android.domain.model.streams_overview.track_overview.DateStreams
import io.amuse.android.domain.model.streams_overview.track_overview.StreamsSummary
import io.amuse.android.domain.model.streams_overview.track_overview.TrackStreamsSummary
import java.util.Date

data class StreamsOverview(
    var artistId: Long,
    var artistSummary: StreamsSummary?,
    var artistDaily: List<DateStreams>?,
    var artistTrackSummaries: List<TrackStreamsSummary>?,
    var artistCountries: CountriesStreamsSummary?
) {
    fun getFirstStreamDate(): Date? {
        // Takes the list's first element as given, without sorting. Yields null when the list is
        // null or empty, or when that entry has no date.
        return artistDaily?.getOrNull(0)?.date
    }
}
