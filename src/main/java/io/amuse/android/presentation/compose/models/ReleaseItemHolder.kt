/*
 * Holds one release row; its captions are untyped and may contain nulls.
 */
package io.amuse.android.presentation.compose.models

data class ReleaseItemHolder(
    val title: String,
    val streams: Long,
    val captions: List<Any?>,
    val coverArtUrl: String,
    val upc: String
)
