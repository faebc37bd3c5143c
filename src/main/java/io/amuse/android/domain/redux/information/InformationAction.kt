/*
 * Defines the actions that drive the information state: snackbar messages given as text or as a
 * resource id, and dialogs built from text, from resource ids or from a list of validation errors.
 * It also defines one action that clears the snackbar and one that dismisses the dialog. The class
 * is sealed, so the reducer's when can match each case.
 */
package io.amuse.android.domain.redux.information

import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

sealed class InformationAction : BaseAction, PrintableAction {
    object ClearSnackBar : InformationAction()
    /**
     * The reducer stores message as errorMessage and copies the other public fields as they are;
     * buttonOnNewLine and clearBackStack default to false.
     */
    data class ShowSnackBar(
        val message: String,
        val screenToNavigateToOnOk: String? = null,
        private val navigateToUrl: String? = null,
        val buttonLabel: String? = null,
        val buttonOnNewLine: Boolean = false,
        val clearBackStack: Boolean = false
    ) : InformationAction()

    data class ShowSnackBarWithResourceId(
        val messageResourceId: Int,
        val additionalMessage: String? = null
    ) : InformationAction()

    data class ShowInformationDialog(
        val title: String? = null,
        val message: String,
        val actionText: String? = null,
        val dismissText: String? = null,
        val navigateToUrl: String? = null
    ) : InformationAction()

    /**
     * Here actionText and dismissText are resource ids, not strings.
     */
    data class ShowInformationDialogWithResourceId(
        val titleResId: Int? = null,
        val messageResourceId: Int,
        val actionText: Int? = null,
        val dismissText: Int? = null,
        val navigateToUrl: String? = null
    ) : InformationAction()

    /**
     * errolList may be null; the reducer stores it as errorList and leaves errorDialogMessage at
     * its current value.
     */
    data class ShowValidationErrorDialog(
        val title: String? = null,
        val errolList: List<ValidationError>?,
        val actionText: String? = null,
        val dismissText: String? = null,
        val navigateToUrl: String? = null
    ) : InformationAction()

    object DismissInformationDialog : InformationAction()
}
