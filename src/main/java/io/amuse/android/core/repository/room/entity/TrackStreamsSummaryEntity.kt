/*
 * Per-track stream counts by provider, with name, cover art and release date; every field defaults
 * to null, so any subset can be given.
 */
package io.amuse.android.core.repository.room.entity

import java.util.Date

data class TrackStreamsSummaryEntity(
    val artistId: Long? = null,
    val isrc: String? = null,
    val spotify: StreamsSummaryProviderEntity? = null,
    val applemusic: StreamsSummaryProviderEntity? = null,
    val total: StreamsSummaryProviderEntity? = null,
    val coverArtUrl: String? = null,
    val trackName: String? = null,
    val releaseDate: Date? = null,
)
