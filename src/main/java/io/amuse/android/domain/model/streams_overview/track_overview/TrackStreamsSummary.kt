package io.amuse.android.domain.model.streams_overview.track_overview

import java.util.Date

/**
 * Every field defaults to null, so an instance can be built from a partial response, and each
 * provider block may be absent independently.
 */
data class TrackStreamsSummary(
    var artistId: Long? = null,                              //  The ID of the artist for which the summary is being provided
    val isrc: String? = null,                        //  The ISRC of the track for which the summary is being provided
    val spotify: StreamsSummaryProvider? = null,             //  Spotify streams information for the track
    val applemusic: StreamsSummaryProvider? = null,          //  Apple Music streams information for the track
    val total: StreamsSummaryProvider? = null,               //  Total streams information from various providers for the track
    var coverArtUrl: String? = null,                         //  The URL of the cover art of the track
    var trackName: String? = null,                           //  The name of the track
    var releaseDate: Date? = null                            //  The release date of the track
)
