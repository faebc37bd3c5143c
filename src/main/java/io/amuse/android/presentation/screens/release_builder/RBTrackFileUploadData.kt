package io.amuse.android.presentation.screens.release_builder

/** Contains data about the upload of a track upload file, including progress and state of the upload.*/
data class RBTrackFileUploadData(
    val data: RBTrackFileData,
    var status: RBFileUploadStatus,
    var progress: RBFileUploadProgress
)
