/*
 * Uploads new artwork, passing the action's path and bucket unchanged to uploadNewArtwork.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

internal suspend fun EditReleaseRepository.uploadCoverArtToS3(action: EditReleaseAction.UploadCoverArtToS3) {
    uploadNewArtwork(action.path, action.bucket)
}
