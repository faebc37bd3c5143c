package io.amuse.android.core.data.models

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

// Validation errors, each identified by its error key: edit release date errors,
// email errors, non-text characters, empty fields and generic messages.
@Serializable
sealed class ValidationError(val errorKey: String) {

    /**
     * errorKey always holds one of these values. Changing a value changes the key every instance
     * of that subtype reports, while the subtype itself stays the same.
     */
    companion object {
        const val FIELD_ERROR_EMPTY = "field_error_empty"
        const val FIELD_CONTAINS_NON_TEXT_CHARACTERS = "contains_non_text_characters"
        const val INVALID_EMAIL = "email_error_invalid"
        const val EDIT_RELEASE_DATE_ERROR_EMPTY = "edit_release_date_error_empty"
        const val EDIT_RELEASE_DATE_ERROR_LATE = "edit_release_date_error_late"
        const val GENERIC_ERROR_MESSAGE = "generic_error_message"
    }

    /**
     * Unlike the data objects, this subtype carries a value, so two instances with the same key
     * can compare unequal.
     */
    @Serializable
    data class EditReleaseDateErrorEmpty(
        val editDays: Int
    ) : ValidationError(EDIT_RELEASE_DATE_ERROR_EMPTY)

    @Serializable
    data class EditReleaseDateErrorLate(
        val localDate: LocalDate
    ) : ValidationError(EDIT_RELEASE_DATE_ERROR_LATE)

    @Serializable
    data object EmailErrorInvalid : ValidationError(INVALID_EMAIL)

    @Serializable
    data object FieldContainsNonTextCharacters : ValidationError(FIELD_CONTAINS_NON_TEXT_CHARACTERS)

    /**
     * Every message shares the GENERIC_ERROR_MESSAGE key, so the text itself is only in message.
     */
    @Serializable
    data class GenericErrorMessage(
        val message: String
    ) : ValidationError(GENERIC_ERROR_MESSAGE)

    @Serializable
    data object FieldErrorEmpty : ValidationError(FIELD_ERROR_EMPTY)
}
