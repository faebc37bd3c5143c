/*
 * Holds the signup form's serializable state and converts it into the SignupUserDto sent to create
 * an account. The invited variant builds the plain DTO first, then copies in the invitation token
 * under a field chosen by the invitation type.
 */
package io.amuse.android.domain.redux.signup

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.model.signup.SignupUserDto
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so SignupState() builds an empty form; each validation model starts
 * as ValidationModel(false) with a null error list, and only phoneNumberValidationModel may itself
 * be null.
 */
@Serializable
data class SignupState(
    val isLoading: Boolean = false,
    val email: String = "",
    val emailValidationModel: ValidationModel = ValidationModel(false, validationErrorList = null),
    val firstName: String = "",
    val firstNameValidationModel: ValidationModel = ValidationModel(false, validationErrorList = null),
    val lastName: String = "",
    val lastNameValidationModel: ValidationModel = ValidationModel(false, validationErrorList = null),
    val password: String? = null,
    val passwordValidationModel: ValidationModel = ValidationModel(false, validationErrorList = null),
    val sendUpdatesViaMail: Boolean = false,
    val confirmed: Boolean = false,
    val preSetupDone: Boolean = false,
    val country: Country? = null,
    val countryValidationModel: ValidationModel = ValidationModel(false, validationErrorList = null),
    val phoneNumberValidationModel: ValidationModel? = ValidationModel(false, validationErrorList = null),
    val googleId: String? = null,
    val googleIdToken: String? = null,
    val profilePhoto: String? = null,
    val hidePassword: Boolean = false,
    val phoneNumber: SerializableTextFieldState = SerializableTextFieldState(),
    val formattedPhoneNumber: String? = null,
    val language: String = "",
    val locked: Boolean = false,
    val socialPrefilled: Boolean = false,
    val countryCode: String = ""
)

/**
 * The when is exhaustive over InvitesDeeplinkType, so adding an enum value fails compilation until
 * it gets a branch here.
 */
fun SignupState.toInvitedSignupUserDto(invitationData: InvitationData, firebaseAnalyticsInstanceId: String?): SignupUserDto =
    when (invitationData.type) {
        // ROYALTY stores the token as royaltyToken and TEAM stores it as userArtistRoleToken; NONE
        // returns the base DTO with no token.
        InvitesDeeplinkType.ROYALTY -> this.toSignupUserDto(firebaseAnalyticsInstanceId)
            .copy(royaltyToken = invitationData.token)
        InvitesDeeplinkType.TEAM -> this.toSignupUserDto(firebaseAnalyticsInstanceId)
            .copy(userArtistRoleToken = invitationData.token)
        InvitesDeeplinkType.NONE -> this.toSignupUserDto(firebaseAnalyticsInstanceId)
    }

/**
 * Callers must set country before calling, because country!! throws a NullPointerException when it
 * is null.
 */
fun SignupState.toSignupUserDto(firebaseAnalyticsInstanceId: String?) = SignupUserDto(
    email = this.email,
    password = this.password,
    firstName = this.firstName,
    lastName = this.lastName,
    country = this.country!!.code,
    phone = this.phoneNumber.text.trim(),
    language = this.language,
    profilePhoto = this.profilePhoto,
    googleId = this.googleId,
    googleIdToken = this.googleIdToken,
    firebaseAnalyticsInstanceId = firebaseAnalyticsInstanceId,
)
