package io.amuse.android.domain.model.streams_overview.track_overview

/**
 * Data class to hold streams data per platform
 */
data class DataStreams(
    var applemusic: Int? = null,
    var spotify: Int? = null,
    var total: Int = 0
)
