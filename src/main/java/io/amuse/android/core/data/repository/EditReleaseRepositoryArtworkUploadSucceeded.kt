/*
 * Stores an uploaded file name as the cover art URI, then marks cover art loading as Success, with
 * both actions dispatched on the main thread.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.util.LoadingState

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkUploadSucceeded(fileName: String) {
    dispatchWrapper.dispatchOnMain(EditReleaseAction.SetCoverArtUri(fileName))
    // The Success state is dispatched only after the URI action, in that order.
    dispatchWrapper.dispatchOnMain(
        EditReleaseAction.SetCoverArtLoadingState(LoadingState.Success)
    )
}
