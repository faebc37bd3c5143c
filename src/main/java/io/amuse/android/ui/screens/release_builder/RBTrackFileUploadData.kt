/*
 * Pairs track file data with a status and progress that are var, so they can be updated in place.
 */
package io.amuse.android.ui.screens.release_builder

import io.amuse.android.presentation.screens.releaseBuilder.RBFileUploadStatus

data class RBTrackFileUploadData(
    val data: RBTrackFileData,
    var status: RBFileUploadStatus,
    var progress: RBFileUploadProgress,
)
