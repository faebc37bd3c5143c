/*
 * Routes edit-release actions to this repository's suspend handlers. Each matched action is
 * launched in the caller's scope, so dispatch returns without awaiting the work.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each handled edit-release action runs in its own coroutine; other actions are ignored.
@Suppress("CyclomaticComplexMethod")
internal fun EditReleaseRepository.dispatchEditReleaseAction(
    scope: CoroutineScope,
    action: Any?,
) {
    // Actions are matched by runtime type; a null action or an unlisted type matches no branch,
    // and nothing is launched.
    when (action) {
        is EditReleaseAction.GoToEditRelease -> scope.launch { goToEditRelease(action) }
        is EditReleaseAction.ValidateCoverArtEditRelease -> scope.launch { validateCoverArtEditRelease(action) }
        is EditReleaseAction.ValidateReleaseDateEditRelease -> scope.launch { validateReleaseDateEditRelease(action) }
        is EditReleaseAction.UpdateRelease -> scope.launch { updateRelease(action) }
        is EditReleaseAction.UploadCoverArtToS3 -> scope.launch { uploadCoverArtToS3(action) }
        is EditReleaseAction.ValidateCoverArtThumbnail -> scope.launch { validateCoverArtThumbnail(action) }
    }
}
