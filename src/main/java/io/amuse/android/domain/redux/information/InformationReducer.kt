package io.amuse.android.domain.redux.information

import java.util.UUID

// Each action only replaces the fields it names; all other fields keep the current state's values.
val informationReducer = { state: InformationState, action: Any ->
    if (action is InformationAction) {
        // Every show action writes its fields over the current state, so fields from an earlier
        // show of the other kind stay until the matching dismiss or clear action.
        when (action) {
            is InformationAction.ShowSnackBar -> state.copy(
                screenToNavigateToOnOk = action.screenToNavigateToOnOk,
                message = action.message,
                id = UUID.randomUUID().toString(),
                buttonLabel = action.buttonLabel,
                buttonOnNewLine = action.buttonOnNewLine
            )
            is InformationAction.ShowSnackBarWithResourceId -> state.copy(
                message = null,
                messageResourceId = action.messageResourceId,
                additionalMessage = action.additionalMessage,
                id = UUID.randomUUID().toString()
            )
            is InformationAction.ShowInformationDialog -> state.copy(
                showInformationDialog = true,
                informationDialogTitle = action.title,
                informationDialogMessage = action.message,
                informationDialogActionText = action.actionText,
                informationDialogDismissText = action.dismissText,
                navigateToUrl = action.navigateToUrl
            )
            is InformationAction.ShowInformationDialogWithResourceId -> state.copy(
                showInformationDialog = true,
                informationDialogTitleResId = action.titleResId,
                informationDialogMessageResId = action.messageResourceId,
                informationDialogActionTextResId = action.actionText,
                informationDialogDismissTextResId = action.dismissText,
                navigateToUrl = action.navigateToUrl
            )
            is InformationAction.ShowValidationErrorDialog -> state.copy(
                showInformationDialog = true,
                informationDialogTitle = action.title,
                informationDialogActionText = action.actionText,
                informationDialogDismissText = action.dismissText,
                navigateToUrl = action.navigateToUrl,
                validationErrorMessages = action.errolList
            )
            is InformationAction.DismissInformationDialog -> state.copy(
                showInformationDialog = false,
                informationDialogTitle = null,
                informationDialogTitleResId = null,
                informationDialogMessageResId = null,
                informationDialogActionTextResId = null,
                informationDialogDismissTextResId = null,
                informationDialogMessage = null,
                informationDialogActionText = null,
                informationDialogDismissText = null,
                navigateToUrl = null,
                validationErrorMessages = null
            )
            is InformationAction.ClearSnackBar -> state.copy(
                screenToNavigateToOnOk = null,
                message = null,
                messageResourceId = null,
                additionalMessage = null,
                id = null,
                buttonLabel = null
            )
            else -> state
        }
    } else {
        // Actions from other slices return the very same state instance unchanged.
        state
    }
}
