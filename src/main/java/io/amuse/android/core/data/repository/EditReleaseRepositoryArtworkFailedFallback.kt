/*
 * Marks cover art loading as failed by dispatching a Failure loading state on the main thread, the
 * same action EditReleaseRepositoryArtworkLoadingFailed dispatches.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.util.LoadingState

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkFailedFallback() {
    dispatchWrapper.dispatchOnMain(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Failure))
}
