/*
 * Submits the edited release, built from the action's fields.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

internal suspend fun EditReleaseRepository.updateRelease(action: EditReleaseAction.UpdateRelease) {
    // coverArtUri is passed as the uploaded cover-art URL, and isTimedRelease as the
    // scheduled-release flag.
    submitRelease(
        releaseId = action.releaseId,
        newReleaseDate = action.releaseDate,
        newReleaseTime = action.releaseTime,
        uploadedCoverArtUrl = action.coverArtUri,
        isScheduledRelease = action.isTimedRelease,
    )
}
