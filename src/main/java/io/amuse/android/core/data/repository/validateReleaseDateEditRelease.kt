package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.editRelease.EditReleaseAction

/**
 * All fields pass through unchanged, so the date and time string are checked against the min and
 * max bounds, timed-release, ASAP and time-zone flags together.
 */
internal suspend fun EditReleaseRepository.validateReleaseDateEditRelease(action: EditReleaseAction.ValidateReleaseDateEditRelease) {
    validateReleaseDate(
        value = action.releaseDate,
        timeString = action.releaseTime,
        minReleaseDate = action.minReleaseDate,
        maxReleaseDate = action.maxReleaseDate,
        isTimedRelease = action.isTimedRelease,
        isAsap = action.isAsap,
        currentTimeZone = action.currentTimeZone,
    )
}
