/*
 * Holds an artist's streams overview from the network, with the summary, daily, per-track and
 * country parts all optional. firstStreamDate is derived from the daily list.
 */
package io.amuse.android.data.network.model.streams_overview

import io.amuse.android.data.network.model.streams_overview.track_overview.CountriesStreamsSummaryDto
import io.amuse.android.data.network.model.streams_overview.track_overview.DateStreamsDto
import io.amuse.android.data.network.model.streams_overview.track_overview.StreamsSummaryDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import java.util.Date

data class StreamsOverviewDto(
    var artistId: Long,
    var artistSummary: StreamsSummaryDto?,
    var artistDaily: List<DateStreamsDto>?,
    var artistTrackSummaries: List<TrackStreamsSummaryDto>?,
    var artistCountries: CountriesStreamsSummaryDto?,
) {
    /**
     * Returns null for a null or empty daily list, else the first entry's date; [{D1}, {D2}] gives
     * D1.
     */
    val firstStreamDate: Date?
        get() =
            if (!artistDaily.isNullOrEmpty()) artistDaily!![0].date
            else null
}
