/*
 * Validates the cover art using the uploaded URI that the action carries.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

internal suspend fun EditReleaseRepository.validateCoverArtEditRelease(action: EditReleaseAction.ValidateCoverArtEditRelease) {
    validateCoverArt(action.uploadedCoverArtUri)
}
