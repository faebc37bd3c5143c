/*
 * Immutable track data for Compose; only title, streams, captions and cover art URL must be
 * passed.
 */
package io.amuse.android.presentation.compose.models

/**
 * The private id cannot be read from outside, yet it still counts in equals, hashCode and
 * toString.
 */
data class TrackItemHolder(
    val title: String,
    val titleDisplay: String? = null,
    val streams: Long,
    val captions: List<Any?>,
    val coverArtUrl: String?,
    val coverArtUrlMiniOverlay: String? = null,
    val isrc: String? = null,
    val upc: String? = null,
    val playlistUUID: String? = null,
    private val id: String? = null,
    val storeIconUrl: String? = null
)
