package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ValidationModel(
    val isValid: Boolean,
    val isCritical: Boolean = false,
    val validationErrorList: List<ValidationError>? = null,
    val errorMessage: String? = null,
) {
    /**
     * The errors become a list and isCritical stays false, so an empty array gives an empty
     * list, not null.
     */
    constructor(isValid: Boolean, errors: Array<out ValidationError>?) : this(
        isValid,
        false,
        errors?.toList(),
        null
    )

    constructor(isValid: Boolean, errorMessage: String) : this(isValid, false, listOf(ValidationError.GenericErrorMessage(errorMessage)), errorMessage)

    constructor(isValid: Boolean, isCritical: Boolean, vararg validationError: ValidationError) : this(
        isValid,
        isCritical = isCritical,
        validationErrorList = validationError.toList()
    )
}
