/*
 * Holds the editable display text for one track's name, artists, writers and producers, with flags
 * telling whether writers and producers are present.
 */
package io.amuse.android.presentation.screens.release_builder.splits

data class TrackInfoModel(
    var name: String? = "",
    var artists: String? = "",
    var writers: String? = "",
    var writersNotEmpty: Boolean = false,
    var producers: String? = "",
    var producersNotEmpty: Boolean = false
)
