package io.amuse.android.domain.model.streams_overview.track_overview

import java.util.Date

/**
 * Data class to hold streams data per day
 */
data class DateStreams(
    var date: Date? = null,
    val streams: DataStreams? = null
)
