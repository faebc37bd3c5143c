/*
 * Validates the chosen release date and time against the action's allowed range, along with its
 * scheduled, ASAP and time-zone settings.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

internal suspend fun EditReleaseRepository.validateReleaseDateEditRelease(action: EditReleaseAction.ValidateReleaseDateEditRelease) {
    // isTimedRelease feeds isScheduledRelease, and minReleaseDate and maxReleaseDate feed the
    // allowed bounds.
    validateReleaseDate(
        localDate = action.releaseDate,
        localTime = action.releaseTime,
        minimumAllowedReleaseDate = action.minReleaseDate,
        maximumAllowedReleaseDate = action.maxReleaseDate,
        isScheduledRelease = action.isTimedRelease,
        isAsapRelease = action.isAsap,
        currentTimeZone = action.currentTimeZone,
    )
}
