package io.amuse.android.domain.model.streams_overview.track_overview

/**
 * Data class to hold an artist's streams summary per provider
 */
data class StreamsSummary(
    var artistId: Long,
    var spotify: StreamsSummaryProvider? = null,
    var applemusic: StreamsSummaryProvider? = null,
    var total: StreamsSummaryProvider? = null
)
