/*
 * Holds one track's streaming summary: its ISRC, Spotify, Apple Music and total provider figures,
 * plus artist id, cover art, name and release date.
 */
package io.amuse.android.core.repository.api.model

import java.util.Date

data class TrackStreamsSummaryModel(
    var artistId: Long? = null,
    val isrc: String? = null,
    val spotify: StreamsSummaryProviderModel? = null,
    val applemusic: StreamsSummaryProviderModel? = null,
    val total: StreamsSummaryProviderModel? = null,
    var coverArtUrl: String? = null,
    var trackName: String? = null,
    var releaseDate: Date? = null
)
