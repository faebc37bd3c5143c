/*
 * Per-provider stream counts, which may be null, with a total defaulting to zero.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

data class DataStreamsDto(
    var applemusic: Int? = null,
    var spotify: Int? = null,
    var total: Int = 0,
)
