/*
 * Shows an information dialog with the file picker security error message on the main thread,
 * without changing the cover art loading state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkSecurityDialog() {
    dispatchWrapper.dispatchOnMain(
        InformationAction.ShowInformationDialogWithResourceId(
            messageResourceId = R.string.error_file_picker_security_message
        )
    )
}
