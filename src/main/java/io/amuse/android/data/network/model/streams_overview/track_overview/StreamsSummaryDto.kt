/*
 * Groups an artist's Spotify, Apple Music and total stream summaries; the artist ID is required.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

data class StreamsSummaryDto(
    var artistId: Long,
    var spotify: StreamsSummaryProviderDto? = null,
    var applemusic: StreamsSummaryProviderDto? = null,
    var total: StreamsSummaryProviderDto? = null,
)
