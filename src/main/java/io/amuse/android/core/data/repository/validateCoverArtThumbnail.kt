/*
 * Checks artwork metadata for the action's path, passing its options along unchanged.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

internal suspend fun EditReleaseRepository.validateCoverArtThumbnail(action: EditReleaseAction.ValidateCoverArtThumbnail) {
    validateArtworkMetadata(action.path, action.options)
}
