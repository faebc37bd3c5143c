/*
 * Holds a track file's Uri, optional filename, key and private extension.
 */
package io.amuse.android.ui.screens.release_builder

import android.net.Uri

data class RBTrackFileData(
    val uri: Uri,
    val filename: String?,
    val key: String,
    private val extension: String?,
)
