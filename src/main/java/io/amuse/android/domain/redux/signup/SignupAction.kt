/*
 * Declares the actions of the signup flow as one sealed hierarchy, so a when over SignupAction can
 * be checked for exhaustiveness. Most form fields come as a triple: a Set action with the raw
 * input, a Validate action asking for a check, and a Validated action with the resulting
 * ValidationModel. Actions with arguments are data classes and the others are data objects, so
 * equal actions compare equal and print readably.
 */
package io.amuse.android.domain.redux.signup

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.account.AmuseGoogleAccount
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.invite.InvitationData

/**
 * Actions of the signup flow. Set and Validated actions are reduced by signupReducer; Validate
 * actions are checked by UserAndAccountValidation, which answers with the matching Validated
 * action; CheckEmailAvailable, CreateUser, SetCountry, ValidatePhoneNumber and SignOutFromGoogle are
 * also handled by the user and account repository.
 */
sealed class SignupAction : BaseAction, PrintableAction {
    /**
     * Turns the busy flag on or off; ResetSignupState also sets it through its own loading
     * argument.
     */
    data class SetLoading(val loading: Boolean) : SignupAction()

    data class SetFirstName(val firstName: String) : SignupAction()
    data class ValidateFirstName(val firstName: String) : SignupAction()
    data class ValidatedFirstName(val firstNameValidationModel: ValidationModel) : SignupAction()

    data class SetLastName(val lastName: String) : SignupAction()
    data class ValidateLastName(val lastName: String) : SignupAction()
    data class ValidatedLastName(val lastNameValidationModel: ValidationModel) : SignupAction()

    data class SetSignupEmail(val email: String) : SignupAction()
    data class ValidateEmail(val email: String) : SignupAction()
    data class ValidatedEmail(val emailValidationModel: ValidationModel) : SignupAction()
    /**
     * googleSignInAccount defaults to null, so a check for a typed email alone may leave it out.
     */
    data class CheckEmailAvailable(
        val email: String,
        val googleSignInAccount: AmuseGoogleAccount? = null
    ) : SignupAction()

    data class SetSignupPassword(val password: String) : SignupAction()
    data class ValidatePassword(val password: String) : SignupAction()
    data class ValidatedPassword(val passwordValidationModel: ValidationModel) : SignupAction()

    /**
     * Phone input is a SerializableTextFieldState rather than a String, unlike the other text
     * fields.
     */
    data class SetPhoneNumber(val phoneNumber: SerializableTextFieldState) : SignupAction()
    /**
     * The country is nullable, so the check has to cope with no country being selected.
     */
    data class ValidatePhoneNumber(
        val phoneNumber: SerializableTextFieldState,
        val currentCountry: Country?
    ) : SignupAction()
    /**
     * The only Validated action whose model is nullable, so its handler must accept a missing
     * result.
     */
    data class ValidatedPhoneNumber(val phoneNumberValidationModel: ValidationModel?) : SignupAction()

    /**
     * resetPhoneNumber clears the phone number when an existing country changes.
     */
    data class SetCountry(
        val newCountry: Country?,
        val currentCountry: Country?,
        val resetPhoneNumber: Boolean = true
    ) : SignupAction()
    data class SetCountryCode(val countryCode: String) : SignupAction()
    data class ValidateCountry(val country: Country?) : SignupAction()
    data class ValidatedCountryCode(val countryValidationModel: ValidationModel) : SignupAction()

    data class Confirm(val checked: Boolean) : SignupAction()
    data class SendNewsUpdatesViaMail(val checked: Boolean) : SignupAction()
    data class PreSetupDone(val done: Boolean) : SignupAction()
    data object LockUserEntryDetails : SignupAction()

    /**
     * Both flags default to false, so a bare ResetSignupState() asks neither to clear the email
     * nor to show loading.
     */
    data class ResetSignupState(val clearEmail: Boolean = false, val loading: Boolean = false) : SignupAction()
    /**
     * Only photoUrl is nullable; the names, id and token must all be given.
     */
    data class SetPrefilledSocialState(
        val firstName: String,
        val lastName: String,
        val googleId: String,
        val googleToken: String,
        val photoUrl: String?
    ) : SignupAction()

    /**
     * Bundles the captcha token with the whole SignupState, so the handler gets every entered
     * field in one action.
     */
    data class CreateUser(
        val captchaToken: String,
        val signupState: SignupState,
        val invitationData: InvitationData?
    ) : SignupAction()
    data object SignOutFromGoogle : SignupAction()
    data object LoadCountries : SignupAction()

    data object PopBackStack : SignupAction()
    data object NextScreen : SignupAction()
    /**
     * Every field is nullable, so a caller may move on with only part of the account details
     * known.
     */
    data class NextScreenWithAccount(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val googleId: String?,
    ) : SignupAction()

    data class SetFriendReferral(val friendName: String) : SignupAction()
    data object ResetFriendReferral : SignupAction()

    /**
     * Names the input field that should hold the focus; null clears it.
     */
    data class SetCurrentFocus(val focus: String?) : SignupAction()

    /**
     * Sent when the account creation screen is disposed.
     */
    data object RemoveViewListeners : SignupAction()
}
