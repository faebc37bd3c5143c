/*
 * Shows an information dialog with the core error title string, dispatching the action on the main
 * thread through dispatchWrapper.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkCoreErrorDialog() {
    dispatchWrapper.dispatchOnMain(
        InformationAction.ShowInformationDialogWithResourceId(
            messageResourceId = R.string.core_error_title,
        )
    )
}
