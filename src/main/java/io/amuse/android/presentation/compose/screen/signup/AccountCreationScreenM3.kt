/*
 * Renders the account creation form and keeps it in step with a Redux store. Each shown value is a
 * Compose state copied from the store at first composition. A store subscription refreshes that
 * state and is removed when the screen leaves composition. User edits do not write local state:
 * they dispatch SignupAction values, and the new text or flag comes back through those
 * subscriptions. The submit button enables only when every validation passes, then starts an
 * hCaptcha challenge. Its success token is dispatched with the current signup state to create the
 * user.
 */
package io.amuse.android.presentation.compose.screen.signup

import android.telephony.PhoneNumberUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.hcaptcha.sdk.HCaptchaCompose
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaEvent
import com.hcaptcha.sdk.HCaptchaResponse
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SerializableTextFieldState
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.component.phone.calculateDefaultIsoCode
import io.amuse.android.presentation.compose.component.textField.m3.AmuseHintTextFieldM3
import io.amuse.android.presentation.compose.component.textField.m3.AmusePasswordFieldM3
import io.amuse.android.presentation.compose.component.textField.m3.AmusePhoneNumberVisualTransformation
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Account creation screen (M3). Manages all local state and composes input fields.
 *
 * @param hCaptchaConfig hCaptcha SDK configuration
 */
@Composable
fun AccountCreationScreenM3(hCaptchaConfig: HCaptchaConfig) {
    // Turns validation error lists into the supportingText content used by the name, password,
    // country and phone fields below.
    val validationErrorFormatter = rememberValidationErrorFormatter()

    // Context used by the initial setup to derive the device's default ISO country code.
    val ctx = LocalContext.current

    // Moves focus to the next field on each keyboard Next action.
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition. It is attached to the first name
    // field and the confirm checkbox; the initial setup requests focus through it and the submit
    // click frees it.
    val focusRequester = remember { FocusRequester() }

    // Every edit, navigation step and submit on this screen goes through this dispatcher.
    val dispatch = rememberDispatcher()

    // Scope tied to this composition; the submit click launches its work here, so that work is
    // cancelled if the screen leaves.
    val scope = rememberCoroutineScope()

    // Some listeners below read store.state directly; they copy from it on each store
    // notification.
    val store = rememberStore<AppState>()

    // Mirror of the whole signup slice. Most mirrors below read from this one instead of
    // store.state, so each is only as current as this mirror when its own listener runs.
    val signupState = remember { mutableStateOf(store.state.signupState) }
    // Keyed on the remembered state object, whose identity never changes, so the subscription is
    // made once when the screen enters composition and not on recomposition.
    DisposableEffect(key1 = signupState) {
        // subscribe returns an unsubscribe function, kept so onDispose can detach this listener
        // when the screen leaves composition.
        val disposable = store.subscribe {
            signupState.value = store.state.signupState
        }

        onDispose {
            disposable()
        }
    }
    // Drives the enabled flag of every input and the spinner of the submit button. The same
    // subscribe-and-dispose pattern repeats for each mirror below.
    val isLoading = remember { mutableStateOf(signupState.value.isLoading) }
    DisposableEffect(key1 = isLoading) {
        val disposable = store.subscribe {
            isLoading.value = signupState.value.isLoading
        }

        onDispose {
            disposable()
        }
    }
    // Text shown in the first name field. It changes only after a SetFirstName dispatch reaches
    // the store and this listener copies the result back.
    val firstName = remember { mutableStateOf(signupState.value.firstName) }
    DisposableEffect(key1 = firstName) {
        val disposable = store.subscribe {
            firstName.value = signupState.value.firstName
        }

        onDispose {
            disposable()
        }
    }
    // Its isValid gates the submit button, and its error list feeds the first name field's error
    // state and supporting text.
    val firstNameValidation = remember { mutableStateOf(signupState.value.firstNameValidationModel) }
    DisposableEffect(key1 = firstNameValidation) {
        val disposable = store.subscribe {
            firstNameValidation.value = signupState.value.firstNameValidationModel
        }

        onDispose {
            disposable()
        }
    }
    // Text shown in the last name field, refreshed from the store after each SetLastName dispatch.
    val lastName = remember { mutableStateOf(signupState.value.lastName) }
    DisposableEffect(key1 = lastName) {
        val disposable = store.subscribe {
            lastName.value = signupState.value.lastName
        }

        onDispose {
            disposable()
        }
    }
    val lastNameValidation = remember { mutableStateOf(signupState.value.lastNameValidationModel) }
    DisposableEffect(key1 = lastNameValidation) {
        val disposable = store.subscribe {
            lastNameValidation.value = signupState.value.lastNameValidationModel
        }

        onDispose {
            disposable()
        }
    }
    // Password as stored in the signup state. It may be null, and the password field shows null as
    // an empty string.
    val rawPassword = remember { mutableStateOf(signupState.value.password) }
    DisposableEffect(key1 = rawPassword) {
        val disposable = store.subscribe {
            rawPassword.value = signupState.value.password
        }

        onDispose {
            disposable()
        }
    }
    // Comes from the config slice rather than the signup slice, so it reads store.state directly.
    // It serves the device-country preselection, name matching in the country field and the picker
    // items.
    val countriesList = remember { mutableStateOf(store.state.configState.countriesList) }
    DisposableEffect(key1 = countriesList) {
        val disposable = store.subscribe {
            countriesList.value = store.state.configState.countriesList
        }

        onDispose {
            disposable()
        }
    }
    // Read only by the initial setup effect, which skips focusing and country preselection when
    // this is already true.
    val preSetupDone = remember { mutableStateOf(signupState.value.preSetupDone) }
    DisposableEffect(key1 = preSetupDone) {
        val disposable = store.subscribe {
            preSetupDone.value = signupState.value.preSetupDone
        }

        onDispose {
            disposable()
        }
    }
    // Selected country, nullable. A null country leaves the country field blank, gives the phone
    // formatter no code and keeps the submit button disabled.
    val country = remember { mutableStateOf(signupState.value.country) }
    DisposableEffect(key1 = country) {
        val disposable = store.subscribe {
            country.value = signupState.value.country
        }

        onDispose {
            disposable()
        }
    }
    // Country validation model; it gates the submit button and marks the country field when
    // invalid with messages.
    val countryValidation = remember { mutableStateOf(signupState.value.countryValidationModel) }
    DisposableEffect(key1 = countryValidation) {
        val disposable = store.subscribe {
            countryValidation.value = signupState.value.countryValidationModel
        }

        onDispose {
            disposable()
        }
    }
    // Marketing opt-in flag bound to the first checkbox.
    val sendUpdates = remember { mutableStateOf(signupState.value.sendUpdatesViaMail) }
    DisposableEffect(key1 = sendUpdates) {
        val disposable = store.subscribe {
            sendUpdates.value = signupState.value.sendUpdatesViaMail
        }

        onDispose {
            disposable()
        }
    }
    // Terms confirmation flag, toggled by the confirm row or its checkbox. It must be true for the
    // submit button to enable.
    val confirmed = remember { mutableStateOf(signupState.value.confirmed) }
    DisposableEffect(key1 = confirmed) {
        val disposable = store.subscribe {
            confirmed.value = signupState.value.confirmed
        }

        onDispose {
            disposable()
        }
    }
    // While true, every input below is disabled and shows a lock icon, and the confirm row ignores
    // clicks.
    val emailLocked = remember { mutableStateOf(signupState.value.locked) }
    DisposableEffect(key1 = emailLocked) {
        val disposable = store.subscribe {
            emailLocked.value = signupState.value.locked
        }

        onDispose {
            disposable()
        }
    }

    // Phone number without separator characters, keeping the stored selection
    val phoneNumber = remember {
        // Separator characters are dropped, so a stored text "070-123 45" is shown as "07012345".
        // The selection offsets are taken from the stored state unchanged.
        mutableStateOf(
            TextFieldValue(
                signupState.value.phoneNumber.text.filter { PhoneNumberUtils.isNonSeparator(it) },
                TextRange(
                    signupState.value.phoneNumber.selectionStart,
                    signupState.value.phoneNumber.selectionEnd,
                ),
            ),
        )
    }
    // Rebuilds the TextFieldValue on every store notification with the same filtering, so the
    // field content follows the store rather than the keyboard.
    DisposableEffect(key1 = phoneNumber) {
        val disposable = store.subscribe {
            phoneNumber.value = TextFieldValue(
                signupState.value.phoneNumber.text.filter { PhoneNumberUtils.isNonSeparator(it) },
                TextRange(
                    signupState.value.phoneNumber.selectionStart,
                    signupState.value.phoneNumber.selectionEnd,
                ),
            )
        }

        onDispose {
            disposable()
        }
    }

    // A null email in the store is shown as an empty string.
    val email = remember { mutableStateOf(signupState.value.email ?: "") }
    DisposableEffect(key1 = email) {
        val disposable = store.subscribe {
            email.value = signupState.value.email ?: ""
        }

        onDispose {
            disposable()
        }
    }
    // OTP id from the otp slice; in this screen it only serves as a remember key for the submit
    // click.
    val otpId = remember { mutableStateOf(store.state.otpState.otpId) }
    DisposableEffect(key1 = otpId) {
        val disposable = store.subscribe {
            otpId.value = store.state.otpState.otpId
        }

        onDispose {
            disposable()
        }
    }
    // Invitation data from the navigation slice, sent with the captcha token when the user is
    // created.
    val invitationData = remember { mutableStateOf(store.state.navigationState.invitationData) }
    DisposableEffect(key1 = invitationData) {
        val disposable = store.subscribe {
            invitationData.value = store.state.navigationState.invitationData
        }

        onDispose {
            disposable()
        }
    }
    // Email validation gates the submit button even though the email field itself is always
    // disabled.
    val emailValidation = remember { mutableStateOf(signupState.value.emailValidationModel) }
    DisposableEffect(key1 = emailValidation) {
        val disposable = store.subscribe {
            emailValidation.value = signupState.value.emailValidationModel
        }

        onDispose {
            disposable()
        }
    }
    // Drives only the password field's error display; the button uses isPasswordValid instead.
    val passwordValidation = remember { mutableStateOf(signupState.value.passwordValidationModel) }
    DisposableEffect(key1 = passwordValidation) {
        val disposable = store.subscribe {
            passwordValidation.value = signupState.value.passwordValidationModel
        }

        onDispose {
            disposable()
        }
    }
    // Raised by the submit click and cleared on captcha success or failure. While it is true, the
    // hCaptcha composable is part of the composition.
    val hCaptchaStarted = remember { mutableStateOf(false) }
    // Set when hCaptcha reports Opened and reset together with hCaptchaStarted.
    val hCaptchaLoaded = remember { mutableStateOf(false) }
    // Mirrors hidePassword: while true, the password field is not rendered at all.
    val firstPassword = remember { mutableStateOf(signupState.value.hidePassword) }
    DisposableEffect(key1 = firstPassword) {
        val disposable = store.subscribe {
            firstPassword.value = signupState.value.hidePassword
        }

        onDispose {
            disposable()
        }
    }
    // Counts the password as valid whenever the field is hidden, so a hidden password never blocks
    // submit. Otherwise it follows the password validation model. Example: hidePassword true with
    // an invalid model still yields true.
    val isPasswordValid = remember { mutableStateOf(if (store.state.signupState.hidePassword) true else signupState.value.passwordValidationModel.isValid) }
    DisposableEffect(key1 = isPasswordValid) {
        val disposable = store.subscribe {
            isPasswordValid.value = if (store.state.signupState.hidePassword) true else signupState.value.passwordValidationModel.isValid
        }

        onDispose {
            disposable()
        }
    }
    // Nullable, unlike the other validation models. Null counts as not valid for the submit button
    // and as no error for the phone field.
    val phoneNumberIsValid = remember { mutableStateOf(signupState.value.phoneNumberValidationModel) }
    DisposableEffect(key1 = phoneNumberIsValid) {
        val disposable = store.subscribe {
            phoneNumberIsValid.value = signupState.value.phoneNumberValidationModel
        }

        onDispose {
            disposable()
        }
    }

    // Scroll position of the form column, kept across recompositions.
    val scrollState = rememberScrollState()

    // Remembered per dispatcher, so BackHandler gets the same callback instance across
    // recompositions.
    val onBackPress: () -> Unit = remember(dispatch) {
        {
            dispatch(NavigationAction.Back)
        }
    }
    // Always enabled: system back is intercepted and turned into NavigationAction.Back, and
    // navigation follows from the store.
    BackHandler(true, onBackPress)

    // Keyed on Unit, so the dispose block runs only when the screen leaves composition, telling
    // the store to remove the listeners tied to this view.
    DisposableEffect(key1 = Unit) {
        onDispose {
            dispatch(SignupAction.RemoveViewListeners)
        }
    }

    // Runs once each time the screen enters composition.
    LaunchedEffect(key1 = Unit) {
        // Initial setup: focus the first input and preselect the country of the device
        if (!preSetupDone.value) {
            focusRequester.requestFocus()
            // Finds the country whose code equals the ISO code derived from the device context.
            // The result is null when the list is empty or has no such code.
            val countryFromCountryCodeStatus =
                countriesList.value.firstOrNull { it.code == calculateDefaultIsoCode(ctx) }
            // Validation is dispatched even for a null match, so country validation runs at once,
            // with null when nothing matched.
            dispatch(
                SignupAction.ValidateCountry(countryFromCountryCodeStatus),
            )
            // SetCountry runs on the main dispatcher and only for a match. With no match the
            // country stays unset and the user has to pick one.
            withContext(Dispatchers.Main) {
                countryFromCountryCodeStatus?.let {
                    dispatch(SignupAction.SetCountry(it, null))
                }
            }
        }
    }

    // Fields are stacked top to bottom with 8 dp gaps in a vertically scrolling column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            OutlinedTextField(
                value = email.value,
                onValueChange = { },
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text(text = stringResource(R.string.amuse_app_account_creation_email)) },
                trailingIcon = {
                    if (emailLocked.value) {
                        // The lock icon appears only while the form is locked. The email field is
                        // always disabled and its onValueChange ignores input, so it only displays
                        // the stored address.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Lock),
                            contentDescription = null,
                            tint = colorResource(id = R.color.grey_3),
                        )
                    }
                },
            )
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Checkbox(
                        checked = sendUpdates.value,
                        onCheckedChange = remember(dispatch) { {
                            // Forwards the new checkbox value; the checked state updates only
                            // after the store reflects it through the sendUpdates mirror.
                            dispatch(SignupAction.SendNewsUpdatesViaMail(it))
                        } },
                        enabled = !emailLocked.value && !isLoading.value,
                    )
                    Text(text = stringResource(R.string.amuse_app_account_creation_send_updates_via_email))
                },
            )
            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = firstName.value,
                onValueChange = remember(dispatch) {
                    {
                        // Two dispatches per keystroke: the first stores the text, the second
                        // validates the same string, so text and validation come from the same
                        // input.
                        dispatch(SignupAction.SetFirstName(it))
                        dispatch(SignupAction.ValidateFirstName(it))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                enabled = !emailLocked.value && !isLoading.value,
                label = { Text(text = stringResource(R.string.amuse_app_account_creation_first_name)) },
                trailingIcon = {
                    if (emailLocked.value) {
                        // Apart from this lock icon, the field shows an error only when its model
                        // is invalid and has at least one message. An invalid model with a null or
                        // empty list stays unmarked.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Lock),
                            contentDescription = null,
                            tint = colorResource(id = R.color.grey_3),
                        )
                    }
                },
                isError = !firstNameValidation.value.isValid && !firstNameValidation.value.validationErrorList.isNullOrEmpty(),
                supportingText = validationErrorFormatter.addSupportingTextOnError(firstNameValidation.value.validationErrorList),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
            )

            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = lastName.value,
                onValueChange = remember(dispatch) {
                    {
                        // Same store-then-validate order as the first name field, with the same
                        // error rule.
                        dispatch(SignupAction.SetLastName(it))
                        dispatch(SignupAction.ValidateLastName(it))
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !emailLocked.value && !isLoading.value,
                label = { Text(text = stringResource(R.string.amuse_app_account_creation_last_name)) },
                trailingIcon = {
                    if (emailLocked.value) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Lock),
                            contentDescription = null,
                            tint = colorResource(id = R.color.grey_3),
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                isError = !lastNameValidation.value.isValid && !lastNameValidation.value.validationErrorList.isNullOrEmpty(),
                supportingText = validationErrorFormatter.addSupportingTextOnError(lastNameValidation.value.validationErrorList),
            )

            Spacer(modifier = Modifier.height(8.dp))

            if (!firstPassword.value) {
                // Present only while hidePassword is false. While the field is hidden it leaves
                // composition, and isPasswordValid treats the password as valid.
                AmusePasswordFieldM3(
                    modifier = Modifier.fillMaxWidth(),
                    value = rawPassword.value ?: "",
                    onValueChange = remember(dispatch) {
                        {
                            // Stores then validates each new password string; the shown value
                            // comes back through rawPassword.
                            dispatch(SignupAction.SetSignupPassword(it))
                            dispatch(SignupAction.ValidatePassword(it))
                        }
                    },
                    label = { Text(text = stringResource(id = R.string.amuse_app_words_password)) },
                    enabled = !emailLocked.value && !isLoading.value,
                    locked = emailLocked.value,
                    error = !passwordValidation.value.isValid && !passwordValidation.value.validationErrorList.isNullOrEmpty(),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                        focusManager.moveFocus(FocusDirection.Down)
                    }),
                    supportingText = validationErrorFormatter.addSupportingTextOnError(
                        passwordValidation.value.validationErrorList,
                    ),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            AmuseHintTextFieldM3(
                value = remember<(Boolean) -> String>(country) {
                    { expanded: Boolean ->
                        if (expanded) {
                            // Expanded state shows only the country name, matching the names
                            // listed by itemListProvider.
                            country.value?.name ?: ""
                        } else {
                            // Collapsed state adds the dial code: a country named Sweden with dial
                            // code 46 shows as "Sweden ( +46 )". A null country shows an empty
                            // string.
                            country.value?.let { "${it.name} ( +${it.dialCode} )" } ?: ""
                        }
                    }
                },
                onValueChange = remember(dispatch, country, countriesList) {
                    { countryName: String ->
                        countriesList.value.firstOrNull { country ->
                            countryName.contains(country.name)
                        }?.also { foundCountryFromName ->
                            dispatch(SignupAction.SetCountry(foundCountryFromName, country.value))
                        }

                        // Before this line, the first country in list order whose name occurs
                        // anywhere in the text is set, with the previous country passed as the
                        // second argument. This line repeats the same substring lookup and
                        // validates its result, which is null when no country name occurs in the
                        // text.
                        dispatch(
                            SignupAction.ValidateCountry(
                                countriesList.value.firstOrNull { country ->
                                    countryName.contains(
                                        country.name,
                                    )
                                },
                            ),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !emailLocked.value && !isLoading.value,
                label = {
                    Text(
                        text = stringResource(id = R.string.amuse_app_account_creation_editor_label_country),
                    )
                },
                readOnly = !emailLocked.value,
                onHintClick = remember(dispatch) {
                    {
                        // Clicking the hint opens the separate country selection route. The field
                        // is read-only whenever the form is not locked, so the country changes
                        // through that route or the picker rather than by typing.
                        dispatch(NavigationAction.Navigate("account_creation_select_country"))
                    }
                },
                isError = !countryValidation.value.isValid && !countryValidation.value.validationErrorList.isNullOrEmpty(),
                supportingText = validationErrorFormatter.addSupportingTextOnError(
                    countryValidation.value.validationErrorList,
                ),

                itemListProvider = remember(countriesList) {
                    {
                        // Picker items are the country names in list order, so an item index maps
                        // straight back into countriesList.
                        countriesList.value.map {
                            it.name
                        }
                    }
                },
                itemAt = remember(countriesList, country, dispatch) {
                    { idx: Int ->
                        countriesList.value[idx].also { foundCountryFromIdx ->
                            dispatch(SignupAction.SetCountry(foundCountryFromIdx, country.value))
                            // idx must be a valid index into countriesList, as produced from
                            // itemListProvider's list; otherwise indexing throws. The chosen
                            // country is set, validated and returned to the picker.
                            dispatch(SignupAction.ValidateCountry(foundCountryFromIdx))
                        }
                    }
                },
                trailingIcon = {
                    if (emailLocked.value) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Lock),
                            contentDescription = null,
                            tint = colorResource(id = R.color.grey_3),
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Unspecified,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
            )
            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = phoneNumber.value,
                onValueChange = remember(dispatch, country) {
                    { textForm: TextFieldValue ->
                        dispatch(
                            SignupAction.ValidatePhoneNumber(
                                SerializableTextFieldState(
                                    textForm.text,
                                    textForm.selection.start,
                                    textForm.selection.start,
                                    textForm.selection.end,
                                ),
                                country.value,
                            ),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !emailLocked.value && !isLoading.value,
                label = {
                    Text(
                        text = stringResource(id = R.string.amuse_app_account_creation_phone_number),
                    )
                },
                trailingIcon = {
                    if (emailLocked.value) {
                        // The raw value holds only non-separator characters, and
                        // AmusePhoneNumberVisualTransformation formats it for display by the
                        // selected country code. onValueChange only dispatches ValidatePhoneNumber
                        // with the text, selection and current country. The field shows new text
                        // only after the store updates phoneNumber and the listener copies it
                        // back.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Lock),
                            contentDescription = null,
                            tint = colorResource(id = R.color.grey_3),
                        )
                    }
                },
                isError = phoneNumberIsValid.value != null && !phoneNumberIsValid.value!!.isValid && !phoneNumberIsValid.value!!.validationErrorList.isNullOrEmpty(),
                visualTransformation = AmusePhoneNumberVisualTransformation(country.value?.code),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                supportingText = validationErrorFormatter.addSupportingTextOnError(
                    phoneNumberIsValid.value?.validationErrorList,
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(dispatch, emailLocked, isLoading, confirmed) {
                            {
                                // Tapping anywhere on the row toggles confirmation, with the same
                                // guard as the checkbox's enabled flag. The guard reads the states
                                // at click time, so the remembered lambda always sees current
                                // values.
                                if (!emailLocked.value && !isLoading.value) {
                                    dispatch(SignupAction.Confirm(!confirmed.value))
                                }
                            }
                        },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Checkbox(
                        checked = confirmed.value,
                        onCheckedChange = remember(dispatch) { {
                            // The checkbox passes its new value directly, while the row click
                            // negates the current one; both end in the same Confirm action.
                            dispatch(SignupAction.Confirm(it))
                        } },
                        modifier = Modifier
                            .focusable(true)
                            .focusRequester(focusRequester),
                        enabled = !emailLocked.value && !isLoading.value,
                    )
                    Text(text = stringResource(R.string.amuse_app_account_creation_confirm))
                },
            )
            Spacer(modifier = Modifier.height(8.dp))

            val signUpText = stringResource(id = R.string.amuse_app_account_creation_next_button)
            AmuseButtonM3(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = isPasswordValid.value &&
                    emailValidation.value.isValid &&
                    firstNameValidation.value.isValid &&
                    lastNameValidation.value.isValid &&
                    countryValidation.value.isValid &&
                    phoneNumberIsValid.value?.isValid == true &&
                    country.value?.code != null &&
                    !isLoading.value &&
                    confirmed.value,
                text = signUpText,
                padding = PaddingValues(16.dp),
                isLoading = isLoading.value,
                onClick = remember(
                    scope,
                    emailLocked,
                    otpId,
                    dispatch,
                ) {
                    {
                        // The button enables only when every check passes: a null phone model
                        // counts as invalid, a country without a code blocks it, and a hidden
                        // password counts as valid. On click, focus is released first so no field
                        // keeps focus while the captcha runs.
                        focusRequester.freeFocus()
                        // Sets loading and raises the captcha flag from an IO coroutine. Raising
                        // hCaptchaStarted adds HCaptchaCompose below on the next recomposition.
                        scope.launch(Dispatchers.IO) {
                            dispatch(SignupAction.SetLoading(true))
                            hCaptchaStarted.value = true
                        }
                    }
                },
            )
            if (hCaptchaStarted.value) {
                // Composed only while hCaptchaStarted is true. Success and Failure both set it
                // false again, which removes the captcha from composition so a later click starts
                // a fresh challenge.
                HCaptchaCompose(
                    hCaptchaConfig,
                    remember(dispatch, signupState, invitationData) {
                        { hCaptchaResponse: HCaptchaResponse ->
                            when (hCaptchaResponse) {
                                is HCaptchaResponse.Failure -> {
                                    // On failure both flags reset and loading is cleared, which
                                    // re-enables the form. The SDK error message is then shown as
                                    // a snackbar.
                                    hCaptchaStarted.value = false
                                    hCaptchaLoaded.value = false
                                    dispatch(
                                        SignupAction.SetLoading(false),
                                    )
                                    dispatch(
                                        InformationAction.ShowSnackBar(
                                            hCaptchaResponse.error.message,
                                        ),
                                    )
                                }
                                is HCaptchaResponse.Success -> {
                                    // The token is dispatched with the signup state and invitation
                                    // data as the mirrors hold them at this moment. Loading is not
                                    // cleared here; it stays on until the store changes it.
                                    hCaptchaResponse.token.let { hCaptchaToken ->
                                        dispatch(
                                            SignupAction.CreateUser(
                                                captchaToken = hCaptchaToken,
                                                signupState = signupState.value,
                                                invitationData = invitationData.value,
                                            ),
                                        )
                                    }
                                    hCaptchaStarted.value = false
                                    hCaptchaLoaded.value = false
                                }
                                is HCaptchaResponse.Event -> {
                                    // Only the Opened event is handled; every other event leaves
                                    // both flags as they are.
                                    if (hCaptchaResponse.event == HCaptchaEvent.Opened) {
                                        hCaptchaLoaded.value = true
                                    }
                                }
                            }
                        }
                    },
                )
            }
        },
    )
}
