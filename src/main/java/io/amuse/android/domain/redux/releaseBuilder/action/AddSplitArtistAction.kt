/*
 * Declares the add-split-person screen's actions; rbReducer keeps the person being entered in
 * addSplitArtistScreen and one result per field in addSplitArtistValidation.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.releaseBuilder.state.AddSplitArtistValidation

/**
 * Actions of the screen that adds a person to a track's splits.
 */
sealed class AddSplitArtistAction : RBAction(), BaseAction, PrintableAction {

    /**
     * Resets the person to an empty SplitArtist and sets every validation component to null.
     */
    object ResetSplitArtistScreen : AddSplitArtistAction()

    data class SetSplitArtistName(val name: String) : AddSplitArtistAction()

    data class SetSplitArtistEmail(val email: String) : AddSplitArtistAction()

    data class SetSplitArtistPhone(val phoneNumber: String, val regionCode: String?) : AddSplitArtistAction()

    data class UpdateValidationComponent(
        val component: AddSplitArtistValidation,
        val validationModel: ValidationModel?,
    ) : AddSplitArtistAction()

    /**
     * Merged into the existing map, so components left out of validationMap keep their results.
     */
    data class UpdateValidations(val validationMap: Map<AddSplitArtistValidation, ValidationModel?>) :
        AddSplitArtistAction()
}
