/*
 * Shows an information dialog with the missing artwork file error message on the main thread,
 * leaving the cover art loading state untouched.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction

internal suspend fun EditReleaseRepository.EditReleaseRepositoryArtworkMissingDialog() {
    dispatchWrapper.dispatchOnMain(
        InformationAction.ShowInformationDialogWithResourceId(
            messageResourceId = R.string.amuse_app_rb_artwork_file_missing_error_message,
        )
    )
}
