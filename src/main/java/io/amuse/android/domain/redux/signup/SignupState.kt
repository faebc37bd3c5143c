package io.amuse.android.domain.redux.signup

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.country.Country
import kotlinx.serialization.Serializable

/**
 * Immutable form state; every field has a default, so SignupState() is the empty starting form and
 * changes produce a copy. Validation models start as ValidationModel(false, null) for each field.
 * Only phoneNumberValidationModel is nullable, so code reading it must handle null as well as that
 * default.
 */
@Serializable
data class SignupState(
    val isLoading: Boolean = false,
    val email: String = "",
    val emailValidationModel: ValidationModel = ValidationModel(false, null),
    val firstName: String = "",
    val firstNameValidationModel: ValidationModel = ValidationModel(false, null),
    val lastName: String = "",
    val lastNameValidationModel: ValidationModel = ValidationModel(false, null),
    val password: String? = null,
    val passwordValidationModel: ValidationModel = ValidationModel(false, null),
    val sendUpdatesViaMail: Boolean = false,
    val confirmed: Boolean = false,
    val preSetupDone: Boolean = false,
    val country: Country? = null,
    val countryValidationModel: ValidationModel = ValidationModel(false, null),
    val phoneNumberValidationModel: ValidationModel? = ValidationModel(false, null),
    val googleId: String? = null,
    val googleIdToken: String? = null,
    val profilePhoto: String? = null,
    val hidePassword: Boolean = false,
    val phoneNumber: SerializableTextFieldState = SerializableTextFieldState(),
    val formattedPhoneNumber: String? = null,
    val language: String = "",
    val locked: Boolean = false
)
