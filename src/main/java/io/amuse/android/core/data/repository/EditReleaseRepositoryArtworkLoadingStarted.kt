/*
 * Sets the cover art loading state to Loading on the main thread, the counterpart of the Failure
 * and Success dispatches in the sibling extensions.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.util.LoadingState

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkLoadingStarted() {
    dispatchWrapper.dispatchOnMain(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Loading))
}
