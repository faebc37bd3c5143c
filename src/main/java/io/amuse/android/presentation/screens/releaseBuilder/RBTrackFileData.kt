/*
 * Holds a picked audio Uri with its display name, storage key and extension.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import android.net.Uri

data class RBTrackFileData(
    val uri: Uri,
    val filename: String?,
    val key: String,
    val extension: String?,
)
