package io.amuse.android.domain.redux.hyperwalletPayee

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.americanState.AmericanState
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Immutable, serializable payee-form state; the birthday Instant is stored as an ISO-8601 string.
 * Name validations default to valid (true), while birthday, SSN, state, address, city, zip and
 * country default to invalid (false), so those stay unaccepted until validated. ValidationModel's
 * second argument starts null everywhere. No validation model exists for middleName or addressLineTwo.
 */
@Serializable
data class HyperwalletPayeeState(
    val firstNameValidationModel: ValidationModel = ValidationModel(true, null),
    val lastNameValidationModel: ValidationModel = ValidationModel(true, null),

    val middleName: String? = null,

    val showDatepicker: Boolean = false,
    @Serializable(InstantIso8601Serializer::class) val birthday: Instant? = null,
    val birthdayValidation: ValidationModel = ValidationModel(false, null),

    val swedishSSN: String? = null,
    val swedishSSNValidation: ValidationModel = ValidationModel(false, null),

    val americanState: AmericanState? = null,
    val americanStateText: String? = null,
    val americanStateValidation: ValidationModel = ValidationModel(false, null),

    val state: String? = null,
    val stateValidation: ValidationModel = ValidationModel(false, null),

    val addressLineOne: String? = null,
    val addressLineOneValidation: ValidationModel = ValidationModel(false, null),
    val addressLineTwo: String? = null,

    val city: String? = null,
    val cityValidation: ValidationModel = ValidationModel(false, null),
    val countryValidation: ValidationModel = ValidationModel(false, null),
    val zipCode: String? = null,
    val zipCodeValidation: ValidationModel = ValidationModel(false, null),

    val createUserLoading: Boolean = false
)
