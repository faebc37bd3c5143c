/*
 * Sets the cover art loading state to Failure on the main thread, the same dispatch
 * EditReleaseRepositoryArtworkFailedFallback makes.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.util.LoadingState

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkLoadingFailed() {
    dispatchWrapper.dispatchOnMain(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Failure))
}
