/*
 * Pairs one track's file data with its upload status and progress, both reassignable.
 */
package io.amuse.android.presentation.screens.releaseBuilder

data class RBTrackFileUploadData(
    val data: RBTrackFileData,
    var status: RBFileUploadStatus,
    var progress: RBFileUploadProgress
)
