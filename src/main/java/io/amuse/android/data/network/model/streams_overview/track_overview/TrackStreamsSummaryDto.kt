/*
 * Holds one track's stream totals for Spotify, Apple Music and overall, along with its cover art
 * URL, name and release date.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

import java.util.Date

/**
 * Every field defaults to null, so an instance can be built with any subset of them set.
 */
data class TrackStreamsSummaryDto(
    var artistId: Long? = null,
    val isrc: String? = null,
    val spotify: StreamsSummaryProviderDto? = null,
    val applemusic: StreamsSummaryProviderDto? = null,
    val total: StreamsSummaryProviderDto? = null,
    var coverArtUrl: String? = null,
    var trackName: String? = null,
    var releaseDate: Date? = null
)
