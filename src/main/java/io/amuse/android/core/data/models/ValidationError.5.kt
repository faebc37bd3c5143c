package io.amuse.android.core.data.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

// Validation errors, each identified by its error key.
@Serializable
sealed class ValidationError(open val errorKey: String) {

    @Serializable
    data object PasswordErrorLength : ValidationError("password_error_length")

    @Serializable
    data object PhoneNumberErrorInvalid : ValidationError("phone_number_error_invalid")

    @Serializable
    data object ReleaseDateErrorEmpty : ValidationError("release_date_error_empty")

    @Serializable
    data object ReleaseDateErrorInvalid : ValidationError("release_date_error_invalid")

    @Serializable
    data object ReleaseDateErrorIncomplete : ValidationError("release_date_error_incomplete")

    /**
     * The date is encoded as an ISO-8601 string such as 2024-03-15, while the error key stays the
     * same whatever the date.
     */
    @Serializable
    data class ReleaseDateErrorLate(
        @Serializable(with = LocalDateIso8601Serializer::class)
        val localDate: LocalDate
    ) :
        ValidationError("release_date_error_late")

    @Serializable
    data class ReleaseDateErrorEarly(
        @Serializable(with = LocalDateIso8601Serializer::class)
        val localDate: LocalDate
    ) :
        ValidationError("release_date_error_early")

    @Serializable
    data object ReleaseLanguageErrorEmpty : ValidationError("release_language_error_empty")

}
