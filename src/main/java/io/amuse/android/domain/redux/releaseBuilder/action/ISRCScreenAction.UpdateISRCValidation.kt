package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * A null model clears the ISRC validation result.
 */
data class UpdateISRCValidation(
    val validationModel: ValidationModel?,
) : RBAction(), BaseAction, PrintableAction
