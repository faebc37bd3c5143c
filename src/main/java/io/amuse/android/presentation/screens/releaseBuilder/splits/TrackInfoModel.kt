/*
 * Mutable holder of a track's display texts, plus flags for non-empty writers and producers.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits

data class TrackInfoModel(
    var name: String? = "",
    var artists: String? = "",
    var writers: String? = "",
    var writersNotEmpty: Boolean = false,
    var producers: String? = "",
    var producersNotEmpty: Boolean = false,
)
