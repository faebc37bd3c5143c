/*
 * Three actions carry the ISRC screen's entered code, its loading state and its validation result.
 * As PrintableAction data classes they are logged with their fields, and the code and the
 * validation model may each be null.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.util.LoadingState

/**
 * Actions of the ISRC screen of the release builder.
 */
sealed class ISRCScreenAction : RBAction(), BaseAction, PrintableAction {

    data class SetISRC(
        val isrcCode: String?,
    ) : ISRCScreenAction()

    data class SetISRCScreenLoadingState(val loadingState: LoadingState) : ISRCScreenAction()

    data class UpdateISRCValidation(
        val validationModel: ValidationModel?,
    ) : ISRCScreenAction()
}
