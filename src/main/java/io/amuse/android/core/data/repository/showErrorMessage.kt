/*
 * Shows an error dialog by dispatching an information action on the main dispatcher. It uses a
 * resource-backed title, or the given text when there is one.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Without a message, a generic error dialog is shown.
internal suspend fun EditReleaseRepository.showErrorMessage(errorMessage: String?): Any? =
    withContext(Dispatchers.Main) {
        // Whichever dispatch result this if expression yields is what the function returns.
        if (errorMessage == null) {
            dispatchWrapper.dispatch(
                InformationAction.ShowInformationDialogWithResourceId(
                    messageResourceId = R.string.core_error_title,
                ),
            )
        } else {
            dispatchWrapper.dispatch(
                InformationAction.ShowInformationDialog(message = errorMessage),
            )
        }
    }
