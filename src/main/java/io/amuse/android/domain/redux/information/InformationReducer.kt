/*
 * Folds InformationAction values into InformationState and returns the state unchanged for any
 * other input. Snackbar actions set message fields and a new random hash. Dialog actions set
 * showErrorDialog to true along with their text or resource-id fields. Dismiss and clear actions
 * reset those groups to null.
 */
package io.amuse.android.domain.redux.information

import java.util.UUID

// Each action only replaces the fields it names; all other fields keep the current state's values.
val informationReducer = { state: InformationState, action: Any ->
    if (action is InformationAction) {
        // Every snackbar show draws a new UUID hash, so two identical messages still give distinct
        // states. ShowSnackBar sets errorMessage but keeps any earlier errorMessageResourceId,
        // while ShowSnackBarWithResourceId sets errorMessage to null. The text dialog and the
        // resource-id dialog do not clear each other's fields; only DismissInformationDialog
        // resets both groups. ClearSnackBar leaves buttonOnNewLine and clearBackStack at their
        // last values.
        when (action) {
            is InformationAction.ShowSnackBar -> state.copy(
                screenToNavigateToOnOk = action.screenToNavigateToOnOk,
                errorMessage = action.message,
                hash = UUID.randomUUID().toString(),
                buttonLabel = action.buttonLabel,
                buttonOnNewLine = action.buttonOnNewLine,
                clearBackStack = action.clearBackStack
            )
            is InformationAction.ShowSnackBarWithResourceId -> state.copy(
                errorMessage = null,
                errorMessageResourceId = action.messageResourceId,
                additionalMessageForResourceId = action.additionalMessage,
                hash = UUID.randomUUID().toString()
            )
            is InformationAction.ShowInformationDialog -> state.copy(
                showErrorDialog = true,
                errorDialogTitle = action.title,
                errorDialogMessage = action.message,
                errorDialogActionText = action.actionText,
                errorDialogDismissText = action.dismissText,
                navigateToUrl = action.navigateToUrl
            )
            is InformationAction.ShowInformationDialogWithResourceId -> state.copy(
                showErrorDialog = true,
                dialogTitleResourceId = action.titleResId,
                dialogMessageResourceId = action.messageResourceId,
                dialogActionTextResourceId = action.actionText,
                dialogDismissTextResourceId = action.dismissText,
                navigateToUrl = action.navigateToUrl
            )
            is InformationAction.ShowValidationErrorDialog -> state.copy(
                showErrorDialog = true,
                errorDialogTitle = action.title,
                errorDialogActionText = action.actionText,
                errorDialogDismissText = action.dismissText,
                navigateToUrl = action.navigateToUrl,
                errorList = action.errolList
            )
            is InformationAction.DismissInformationDialog -> state.copy(
                showErrorDialog = false,
                errorDialogTitle = null,
                dialogTitleResourceId = null,
                dialogMessageResourceId = null,
                dialogActionTextResourceId = null,
                dialogDismissTextResourceId = null,
                errorDialogMessage = null,
                errorDialogActionText = null,
                errorDialogDismissText = null,
                navigateToUrl = null,
                errorList = null
            )
            is InformationAction.ClearSnackBar -> state.copy(
                screenToNavigateToOnOk = null,
                errorMessage = null,
                errorMessageResourceId = null,
                additionalMessageForResourceId = null,
                hash = null,
                buttonLabel = null
            )
            else -> state
        }
    } else {
        // Actions from other slices return the same state instance, untouched.
        state
    }
}
