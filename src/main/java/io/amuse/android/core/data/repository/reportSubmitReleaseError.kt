/*
 * Reports a release-submission error through showErrorMessage and returns its result.
 */
package io.amuse.android.core.data.repository

internal suspend fun EditReleaseRepository.reportSubmitReleaseError(errorMessage: String?): Any? {
    return showErrorMessage(errorMessage)
}
