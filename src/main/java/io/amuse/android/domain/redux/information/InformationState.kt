/*
 * Holds an immutable, serializable snapshot of information and error feedback. Message, dialog
 * title, dialog message and dialog button texts may each be given as a string or as a resource id,
 * alongside navigation, URL, button and validation-error fields.
 */
package io.amuse.android.domain.redux.information

import io.amuse.android.core.data.models.ValidationError
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so InformationState() is all nulls and false. Fields missing from
 * serialized input decode to these defaults.
 */
@Serializable
data class InformationState(
    val screenToNavigateToOnOk: String? = null,
    val clearBackStack: Boolean = false,
    val errorMessage: String? = null,
    val errorMessageResourceId: Int? = null,
    val additionalMessageForResourceId: String? = null,
    val hash: String? = null,
    val showErrorDialog: Boolean = false,
    val errorDialogTitle: String? = null,
    val dialogTitleResourceId: Int? = null,
    val dialogMessageResourceId: Int? = null,
    val dialogActionTextResourceId: Int? = null,
    val dialogDismissTextResourceId: Int? = null,
    val errorDialogMessage: String? = null,
    val errorDialogActionText: String? = null,
    val errorDialogDismissText: String? = null,
    val navigateToUrl: String? = null,
    val buttonLabel: String? = null,
    val buttonOnNewLine: Boolean = false,
    val errorList: List<ValidationError>? = null,
)
