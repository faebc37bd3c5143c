/*
 * Opens editing for the release whose id the action carries.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

internal suspend fun EditReleaseRepository.goToEditRelease(action: EditReleaseAction.GoToEditRelease) {
    pickEditReleaseAndNavigate(action.releaseId)
}
