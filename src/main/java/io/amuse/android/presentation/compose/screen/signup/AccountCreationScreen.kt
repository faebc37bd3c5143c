/*
 * Renders the account-creation form, with every value read from the Redux store through
 * selectState and every edit sent back as a SignupAction. Most text fields dispatch a setter
 * followed by a validator. On entry, a DisposableEffect focuses the first-name field and
 * revalidates any names already present, and on exit it restores the captcha helper. The Next
 * button starts captcha verification through the helper. The helper's captcha state flow then
 * drives a LaunchedEffect that dispatches CreateUser with the token, the current signup snapshot
 * and the invitation data.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SerializableTextFieldState
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.phone.AmusePhoneTextField
import io.amuse.android.presentation.compose.component.phone.calculateDefaultIsoCode
import io.amuse.android.presentation.compose.component.textField.AmuseCountryDropDown
import io.amuse.android.presentation.compose.component.textField.AmusePasswordField
import io.amuse.android.presentation.compose.component.textField.AmuseTextField
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.CaptchaHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * The helper is optional. When it is null, captcha is null, the captcha effect matches nothing,
 * and the Next button's verify call does nothing.
 */
@Composable
fun AccountCreationScreen(
    helper: CaptchaHelper? = null
) {
    val validationErrorFormatter = rememberValidationErrorFormatter()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val requester = remember { FocusRequester() }
    val dispatcher = rememberDispatcher()
    val coroutineScope = rememberCoroutineScope()
    // The initial holder has state Initial and an empty token, so until the helper emits, the
    // captcha effect falls through to its else branch.
    val captcha = helper?.listener?.collectAsState(
        initial = CaptchaHelper.CaptchaStateHolder(
            CaptchaHelper.CaptchaState.Initial,
            ""
        )
    )

    // The whole SignupState is selected as well as its single fields, so CreateUser can be built
    // from the snapshot current at dispatch time.
    val signupState by selectState<AppState, SignupState> { this.signupState }
    val isLoading by selectState<AppState, Boolean> { signupState.isLoading }
    val firstName by selectState<AppState, String> { signupState.firstName }
    val firstNameValidationModel by selectState<AppState, ValidationModel> { signupState.firstNameValidationModel }
    val firstNameValidationError by selectState<AppState, ValidationError?> {
        // Only the first validation error is shown. A null list and an empty list both give null,
        // which the formatter receives as "no error".
        signupState.firstNameValidationModel.validationErrorList?.firstOrNull()
    }
    val lastName by selectState<AppState, String> { signupState.lastName }
    val lastNameValidationModel by selectState<AppState, ValidationModel> { signupState.lastNameValidationModel }
    val lastNameValidationError by selectState<AppState, ValidationError?> {
        signupState.lastNameValidationModel.validationErrorList?.firstOrNull()
    }
    val password by selectState<AppState, String?> { signupState.password }
    val countryList by selectState<AppState, List<Country>> { configState.countriesList }
    val countryCode by selectState<AppState, String?> { signupState.countryCode }
    val country by selectState<AppState, Country?> { signupState.country }
    val countryName by selectState<AppState, String> { signupState.country?.name ?: "" }
    val sendUpdatesViaMail by selectState<AppState, Boolean> { signupState.sendUpdatesViaMail }
    val confirmed by selectState<AppState, Boolean> { signupState.confirmed }
    val locked by selectState<AppState, Boolean> { signupState.locked }
    // This is kept as a State object rather than a delegated value, so the pickedCountry lambda
    // reads phoneNumber.value when it runs, not when it was built.
    val phoneNumber = selectState<AppState, String?> { signupState.phoneNumber.text }
    val email by selectState<AppState, String> { signupState.email ?: "" }
    val otpId by selectState<AppState, Long?> { otpState.otpId }
    val invitationData by selectState<AppState, InvitationData?> { navigationState.invitationData }
    val emailValidationModel by selectState<AppState, ValidationModel> { signupState.emailValidationModel }
    val emailValidationError by selectState<AppState, ValidationError?> {
        signupState.emailValidationModel.validationErrorList?.firstOrNull()
    }
    val passwordValidationModel by selectState<AppState, ValidationModel> { signupState.passwordValidationModel }
    val passwordValidationError by selectState<AppState, ValidationError?> {
        signupState.passwordValidationModel.validationErrorList?.firstOrNull()
    }
    val hidePassword by selectState<AppState, Boolean> { signupState.hidePassword }
    // A hidden password counts as valid, so hiding the password field never blocks the Next
    // button.
    val passwordValid by selectState<AppState, Boolean> {
        this.signupState.hidePassword || signupState.passwordValidationModel.isValid
    }
    val phoneNumberValidationModel by selectState<AppState, ValidationModel?> { signupState.phoneNumberValidationModel }
    val phoneNumberValidationError by selectState<AppState, ValidationError?> {
        signupState.phoneNumberValidationModel?.validationErrorList?.firstOrNull()
    }
    val scrollState = rememberScrollState()

    // Always enabled, so system back dispatches NavigationAction.Back instead of the default back
    // behaviour.
    BackHandler(enabled = true) {
        dispatcher(NavigationAction.Back)
    }

    // Keyed on Unit, so this runs once when the screen enters composition. The requester is
    // attached to the first-name field, so that field gets focus. Names restored from earlier
    // state are revalidated so their errors show without an edit.
    DisposableEffect(Unit) {
        requester.requestFocus()

        if (firstName.isNotEmpty()) {
            dispatcher(SignupAction.ValidateFirstName(firstName))
        }

        if (lastName.isNotEmpty()) {
            dispatcher(SignupAction.ValidateLastName(lastName))
        }

        // Runs when the screen leaves composition, handing the captcha helper back to its restored
        // state.
        onDispose {
            helper?.restore()
        }
    }

    // Reruns whenever countryList changes. On a run with an empty list, defaultCountry is null and
    // the code is set to an empty string. That is still non-null, so the Next button's countryCode
    // check passes even when no country matched.
    LaunchedEffect(countryList) {
        dispatcher(SignupAction.LoadCountries)
        val defaultCountry = countryList.firstOrNull { it.code == calculateDefaultIsoCode(context) }
        // The current country is sent together with the computed default, so the action carries
        // both values.
        dispatcher(SignupAction.SetCountry(defaultCountry, country))
        dispatcher(SignupAction.SetCountryCode(defaultCountry?.code ?: ""))
    }

    // Keyed on the captcha state, so the effect restarts only when that state changes, not on
    // every emission with the same state. Failure and Success both dispatch CreateUser with the
    // token, and a null token becomes an empty string.
    LaunchedEffect(captcha?.value?.captchaState) {
        launch(Dispatchers.IO) {
            val captchaState = captcha?.value?.captchaState
            val token = captcha?.value?.value
            when (captchaState) {
                CaptchaHelper.CaptchaState.Failure -> {
                    dispatcher(
                        SignupAction.CreateUser(
                            token.orEmpty(),
                            signupState,
                            invitationData
                        )
                    )
                }

                CaptchaHelper.CaptchaState.Success -> {
                    dispatcher(
                        SignupAction.CreateUser(
                            token.orEmpty(),
                            signupState,
                            invitationData
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    // The column scrolls vertically, so the form stays reachable when the keyboard or a small
    // screen cuts it off. The email field inside is disabled and read-only, and its onValueChange
    // does nothing, so the email is display-only here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Email
        AmuseTextField(
            modifier = Modifier.fillMaxWidth(),
            value = email,
            onValueChange = {},
            label = { Text(text = "Email") },
            enabled = false,
            readOnly = true
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Mail updates opt-in
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each toggle dispatches the new opt-in value straight away. The checkbox is disabled
            // while the form is locked.
            Checkbox(
                checked = sendUpdatesViaMail,
                onCheckedChange = { mail ->
                    // Handle email opt-in
                    dispatcher(SignupAction.SendNewsUpdatesViaMail(mail))
                },
                enabled = !locked
            )

            Text(
                text = stringResource(R.string.amuse_app_account_creation_send_updates_via_email)
            )
        }

        // The first-name field below holds the focus requester used on entry. Each keystroke
        // dispatches SetFirstName and then ValidateFirstName, so the error state follows every
        // edit. The IME Next action moves focus down to the last-name field.
        Spacer(modifier = Modifier.height(8.dp))

        // FirstName
        AmuseTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester),
            value = firstName,
            readOnly = locked,
            enabled = !locked,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            isError = !firstNameValidationModel.isValid,
            errorMessages = validationErrorFormatter.formatError(firstNameValidationError),
            onValueChange = {
                dispatcher(SignupAction.SetFirstName(it))
                dispatcher(SignupAction.ValidateFirstName(it))
            },
            label = { Text(text = "First name") }
        )

        // The last-name field follows the same pattern: set and then validate on each change, with
        // disabled and read-only tied to locked.
        Spacer(modifier = Modifier.height(8.dp))

        // LastName
        AmuseTextField(
            modifier = Modifier.fillMaxWidth(),
            value = lastName,
            enabled = !locked,
            readOnly = locked,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            isError = !lastNameValidationModel.isValid,
            errorMessages = validationErrorFormatter.formatError(lastNameValidationError),
            onValueChange = {
                dispatcher(SignupAction.SetLastName(it))
                dispatcher(SignupAction.ValidateLastName(it))
            },
            label = { Text(text = "Last name") }
        )

        // The password field is composed only when hidePassword is false. In that case its
        // validity also gates the Next button through passwordValid.
        Spacer(modifier = Modifier.height(8.dp))

        // Password
        if (!hidePassword) {
            // The onNext action moves focus down twice so it lands past the country dropdown.
            // Edits dispatch the password and then validate it.
            AmusePasswordField(
                modifier = Modifier.fillMaxWidth(),
                value = password ?: "",
                enabled = !locked,
                readOnly = locked,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                    focusManager.moveFocus(FocusDirection.Down) // second move skips the country dropdown
                }),
                isError = !passwordValidationModel.isValid,
                errorText = validationErrorFormatter.formatError(passwordValidationError),
                onValueChange = {
                    dispatcher(SignupAction.SetSignupPassword(it))
                    dispatcher(SignupAction.ValidatePassword(it))
                },
                label = { Text(text = "Password") }
            )
        }

        // The dropdown reports the chosen index, which is used to index countryList directly. Both
        // the country and its code are updated, and the current country is passed along with the
        // new one.
        Spacer(modifier = Modifier.height(8.dp))

        // Country
        AmuseCountryDropDown(
            value = countryName,
            enabled = !locked,
            readOnly = locked,
            placeholder = stringResource(R.string.amuse_app_select_your_country),
            modifier = Modifier.fillMaxWidth(),
            items = countryList,
            onValueChange = {
                dispatcher(SignupAction.SetCountry(countryList[it], country))
                dispatcher(SignupAction.SetCountryCode(countryList[it].code))
            },
            label = { Text(text = "Country") }
        )

        // The phone field skips validation for empty input, so clearing it leaves the previous
        // validation model in place. Picking a country revalidates the current number against that
        // country, even when the number is empty, and updates the country code.
        Spacer(modifier = Modifier.height(8.dp))

        // PhoneNumber
        AmusePhoneTextField(
            modifier = Modifier.fillMaxWidth(),
            value = phoneNumber.value ?: "",
            enabled = !locked,
            readOnly = locked,
            options = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            actions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            isError = phoneNumberValidationModel?.isValid == false,
            supportingText = validationErrorFormatter.formatError(phoneNumberValidationError),
            countryList = countryList,
            onValueChange = { phoneNumberVal, regionCode ->
                if (phoneNumberVal.isNotEmpty()) {
                    // The region code from the phone field is matched against countryList by code.
                    // If nothing matches, null is sent as the country.
                    dispatcher(SignupAction.ValidatePhoneNumber(SerializableTextFieldState(phoneNumberVal), countryList.firstOrNull { it.code == regionCode }))
                }
            },
            label = { Text(text = "Phone number") },
            pickedCountry = {
                dispatcher(SignupAction.ValidatePhoneNumber(SerializableTextFieldState(phoneNumber.value ?: ""), it))
                dispatcher(SignupAction.SetCountryCode(it.code))
            }
        )

        // In the confirm row below, tapping the row toggles confirmed only while unlocked. The
        // checkbox also dispatches its new value directly, and it is disabled while locked.
        Spacer(modifier = Modifier.height(8.dp))

        // Confirm
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // This guard applies the lock to row taps, which the disabled checkbox cannot
                    // block on its own.
                    if (!locked) {
                        dispatcher(SignupAction.Confirm(!confirmed))
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Checkbox(
                checked = confirmed,
                onCheckedChange = { dispatcher(SignupAction.Confirm(it)) },
                enabled = !locked
            )

            Text(
                text = stringResource(R.string.amuse_app_account_creation_confirm)
            )
        }

        // Next is enabled only when all of these hold: password valid or hidden, and email, first
        // and last names valid. The phone validation model must exist and be valid, so a phone
        // field never validated keeps the button off. The country code must be non-null, no
        // request may be loading, and the terms must be confirmed.
        Spacer(modifier = Modifier.height(8.dp))

        // Next Button
        AmuseButton(
            text = stringResource(R.string.amuse_app_account_creation_next_button),
            modifier = Modifier.fillMaxWidth(),
            isLoading = isLoading,
            enabled = passwordValid &&
                emailValidationModel.isValid &&
                firstNameValidationModel.isValid &&
                lastNameValidationModel.isValid &&
                phoneNumberValidationModel?.isValid == true &&
                countryCode != null &&
                !isLoading &&
                confirmed,
            contentPadding = PaddingValues(16.dp),
            onClick = {
                coroutineScope.launch(Dispatchers.IO) {
                    // While unlocked, or when no OTP id exists, this starts captcha verification,
                    // and its outcome reaches CreateUser through the captcha effect. When the form
                    // is locked and an OTP id is present, Confirm(true) is dispatched instead. All
                    // of this is launched on the IO dispatcher.
                    if (!locked || otpId == null) {
                        helper?.verify()
                    } else {
                        dispatcher(SignupAction.Confirm(true))
                    }
                }
            }
        )
    }
}
