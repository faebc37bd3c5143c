/*
 * Pairs a date with that day's per-provider stream counts; both may be null.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

import java.util.Date

data class DateStreamsDto(
    var date: Date? = null,
    val streams: DataStreamsDto? = null,
)
