package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ValidationModel @JvmOverloads constructor(
    val isValid: Boolean,
    val isCritical: Boolean = false,
    val validationErrorList: List<ValidationError>?
) {
    /**
     * Vararg errors become a list and isCritical stays false, so an empty call gives an empty
     * list, not null.
     */
    constructor(isValid: Boolean, vararg validationError: ValidationError) : this(
        isValid,
        validationErrorList = validationError.toList()
    )

    constructor(isValid: Boolean, isCritical: Boolean, vararg validationError: ValidationError) : this(
        isValid,
        isCritical = isCritical,
        validationErrorList = validationError.toList()
    )
}
