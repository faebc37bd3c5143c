/*
 * Turns each SignupAction into a new SignupState by copying the current state and replacing only
 * the fields that action carries. Input and its check arrive as separate actions, so a field and
 * its ValidationModel are updated in two dispatches and can disagree until the matching Validated
 * action arrives. ResetSignupState is the one branch that changes many fields at once, returning
 * the form to blank defaults, with an option to keep the email. typedReducer passes only
 * SignupAction instances to the lambda, and any other action returns the state unchanged.
 */
package io.amuse.android.domain.redux.signup

import io.amuse.android.core.data.models.ValidationModel
import org.reduxkotlin.Reducer
import org.reduxkotlin.typedReducer

/**
 * Every branch goes through state.copy, so fields a branch does not name keep their old values.
 * For example, SetPrefilledSocialState replaces the names and Google fields and sets
 * socialPrefilled, but leaves firstNameValidationModel and lastNameValidationModel as they were
 * until ValidatedFirstName or ValidatedLastName is dispatched. Confirm and SendNewsUpdatesViaMail
 * store the given checked value, so they can turn a flag off as well as on. The else branch
 * returns the same state for any SignupAction subtype that has no case here.
 */
val signupReducer: Reducer<SignupState> = typedReducer<SignupState, SignupAction> { state, action ->
    when (action) {
        is SignupAction.SetLoading -> state.copy(isLoading = action.loading)

        is SignupAction.SetFirstName -> state.copy(firstName = action.firstName)
        is SignupAction.ValidatedFirstName -> state.copy(
            firstNameValidationModel = action.firstNameValidationModel
        )

        is SignupAction.SetLastName -> state.copy(lastName = action.lastName)
        is SignupAction.ValidatedLastName -> state.copy(
            lastNameValidationModel = action.lastNameValidationModel
        )

        is SignupAction.SetPhoneNumber -> state.copy(phoneNumber = action.phoneNumber)
        is SignupAction.ValidatedPhoneNumber -> state.copy(
            phoneNumberValidationModel = action.phoneNumberValidationModel,
        )

        is SignupAction.SetSignupEmail -> state.copy(email = action.email)

        is SignupAction.ResetSignupState -> state.copy(
            isLoading = false,
            email = if (action.clearEmail) "" else state.email,
            emailValidationModel = if (action.clearEmail) {
                ValidationModel(
                    isValid = false,
                    validationErrorList = null
                )
            } else {
                // When clearEmail is false, the typed email keeps its validation result as well,
                // so the pair stays consistent. The reset also clears googleToken along with
                // googleId and photoUrl. The phone field becomes an empty
                // SerializableTextFieldState, with text "" and cursor and selection at 0. The
                // entryDetailsLocked flag is cleared here, and LockUserEntryDetails is the only
                // action that sets it.
                state.emailValidationModel
            },
            firstName = "",
            firstNameValidationModel = ValidationModel(
                isValid = false,
                validationErrorList = null
            ),
            lastName = "",
            lastNameValidationModel = ValidationModel(
                isValid = false,
                validationErrorList = null
            ),
            password = null,
            passwordValidationModel = ValidationModel(
                isValid = false,
                validationErrorList = null
            ),
            sendUpdatesViaMail = false,
            confirmed = false,
            preSetupDone = false,
            country = null,
            countryValidationModel = ValidationModel(
                isValid = false,
                validationErrorList = null
            ),
            phoneNumberValidationModel = ValidationModel(
                isValid = false,
                validationErrorList = null
            ),
            googleId = null,
            googleIdToken = null,
            profilePhoto = null,
            socialPrefilled = false,
            phoneNumber = SerializableTextFieldState(),
            countryCode = "",
            locked = false
        )

        is SignupAction.SetPrefilledSocialState -> state.copy(
            firstName = action.firstName,
            lastName = action.lastName,
            googleId = action.googleId,
            googleIdToken = action.googleToken,
            profilePhoto = action.photoUrl,
            socialPrefilled = true
        )

        is SignupAction.ValidatedEmail -> state.copy(
            emailValidationModel = action.emailValidationModel
        )

        is SignupAction.SetSignupPassword -> state.copy(
            password = action.password
        )

        is SignupAction.ValidatedPassword -> state.copy(
            passwordValidationModel = action.passwordValidationModel
        )

        is SignupAction.Confirm -> state.copy(
            confirmed = action.checked
        )

        is SignupAction.PreSetupDone -> state.copy(
            preSetupDone = action.done
        )

        is SignupAction.SetCountry -> state.copy(
            country = action.newCountry
        )

        is SignupAction.LockUserEntryDetails -> state.copy(
            locked = true
        )

        is SignupAction.SetCountryCode -> state.copy(countryCode = action.countryCode)

        is SignupAction.ValidatedCountryCode -> state.copy(
            countryValidationModel = action.countryValidationModel
        )

        is SignupAction.SendNewsUpdatesViaMail -> state.copy(
            sendUpdatesViaMail = action.checked
        )

        else -> state
    }
}
