package io.amuse.android.presentation.screens.release_builder

import android.net.Uri

/** Used for temporary storage of a track upload file. */
data class RBTrackFileData(
    val uri: Uri,
    val filename: String?,
    val key: String,
    private val extension: String?
)
