/*
 * Collects a user's payout profile and submits it as a Hyperwallet user-creation request. Every
 * displayed value and validation result is read from the Redux `AppState` store. Each edit
 * dispatches an update action and usually a matching validate action, so the store, not this
 * screen, owns field contents and errors. Name, email and country come from the account and cannot
 * be edited here. The country code picks the extra fields: "SE" adds a Swedish SSN field, and "US"
 * swaps the free-text state field for a picker of American states. The continue button is enabled
 * only when every validation that applies passes, and it dispatches one `CreateUserPayee` action
 * carrying a `HyperwalletUserBody`.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.component.datePicker.AmuseDatePickerDialog
import io.amuse.android.presentation.compose.component.textField.m3.AmuseAutoFormatInputFieldM3
import io.amuse.android.presentation.compose.component.textField.m3.AmuseHintTextFieldM3
import io.amuse.android.presentation.compose.theme.m3Typography
import io.amuse.android.presentation.compose.util.hyperwalletBirthdateFormatter
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.extension.minusYears
import io.amuse.android.util.extension.getCountryName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Takes no parameters; everything it shows or sends comes from the store, plus two pieces of local
 * state: the typed birthday text and the date picker's upper bound.
 */
@Composable
fun HyperwalletCreateUserScreenM3() {
    // Turns a validation model's error list into the `supportingText` slot of each validated
    // field.
    val formatter = rememberValidationErrorFormatter()
    val dispatch = rememberDispatcher()
    // Read from the account rather than the payee state; `orEmpty()` keeps the disabled field and
    // the request body non-null when the account has no first name.
    val firstName = derivedSelectState<AppState, String> { accountState.firstName.orEmpty() }

    // Filled only by the `ValidateFirstName` dispatch on entry, since the field itself cannot be
    // edited.
    val firstNameValidation =
        derivedSelectState<AppState, ValidationModel> {
            hyperwalletPayeeState.firstNameValidationModel
        }

    // Optional field: it has no validation and does not take part in `isValid`.
    val middleName = derivedSelectState<AppState, String?> { hyperwalletPayeeState.middleName }

    val lastName = derivedSelectState<AppState, String> { accountState.lastName.orEmpty() }

    val lastNameValidation =
        derivedSelectState<AppState, ValidationModel> {
            hyperwalletPayeeState.lastNameValidationModel
        }

    // Email and phone are account values; phone has no field on screen but is still sent in the
    // request body.
    val email = derivedSelectState<AppState, String> { accountState.email.orEmpty() }
    val phone = derivedSelectState<AppState, String> { accountState.phone.orEmpty() }

    // Maps the user's country code to a display name, giving an empty string when there is no user
    // or no country. The request sends this name, not the code.
    val country =
        selectState<AppState, String> {
            val userCountryCode = accountState.user?.country
            userCountryCode?.let(::getCountryName).orEmpty()
        }

    val showDatepicker = derivedSelectState<AppState, Boolean> { hyperwalletPayeeState.showDatepicker }

    // Only an exact "SE" match shows the SSN field and makes its validation count toward
    // `isValid`.
    val isSwedish = selectState<AppState, Boolean> { accountState.user?.country == "SE" }

    val swedishSSN = selectState<AppState, String?> { hyperwalletPayeeState.swedishSSN }

    val swedishSSNValidation = selectState<AppState, ValidationModel> { hyperwalletPayeeState.swedishSSNValidation }

    // An exact "US" match chooses the state picker and `americanStateValidation`; any other
    // country uses the free-text state and `stateValidation`.
    val isAmerican = selectState<AppState, Boolean> { accountState.user?.country == "US" }

    // Nullable until a date is picked or a typed date is accepted by the store; the submit handler
    // dereferences it with `!!`.
    val birthday =
        derivedSelectState<AppState, Instant?> {
            hyperwalletPayeeState.birthday
        }

    val birthdayValidation = derivedSelectState<AppState, ValidationModel> { hyperwalletPayeeState.birthdayValidation }

    // Here `orEmpty()` already yields a non-null `String`, so later `.orEmpty()` calls on it have
    // no effect.
    val addressLineOne = derivedSelectState<AppState, String> { hyperwalletPayeeState.addressLineOne.orEmpty() }

    val addressLineOneValidation =
        derivedSelectState<AppState, ValidationModel> { hyperwalletPayeeState.addressLineOneValidation }

    val addressLineTwo = derivedSelectState<AppState, String?> { hyperwalletPayeeState.addressLineTwo }

    val city = derivedSelectState<AppState, String> { hyperwalletPayeeState.city.orEmpty() }

    val cityValidation = derivedSelectState<AppState, ValidationModel> { hyperwalletPayeeState.cityValidation }

    val zipCode = derivedSelectState<AppState, String> { hyperwalletPayeeState.zipCode.orEmpty() }

    val zipCodeValidation = derivedSelectState<AppState, ValidationModel> { hyperwalletPayeeState.zipCodeValidation }

    // Free-text state or province used outside the US, and also the fallback for `stateProvince`
    // when no American state object is selected.
    val americanState =
        derivedSelectState<AppState, String?> {
            hyperwalletPayeeState.state
        }

    val stateValidation = derivedSelectState<AppState, ValidationModel> { hyperwalletPayeeState.stateValidation }

    // The state object chosen in the US picker; its `code`, not its name, is what the request
    // sends.
    val selectedAmericanState = derivedSelectState<AppState, AmericanState?> { hyperwalletPayeeState.americanState }

    val americanStateList = derivedSelectState<AppState, List<AmericanState>> { configState.americanStates }

    // Text shown in the US state field. It is kept apart from `selectedAmericanState`, so partial
    // typing does not clear an earlier selection.
    val dropDownValue = derivedSelectState<AppState, String> { hyperwalletPayeeState.americanStateText.orEmpty() }

    val americanStateValidation =
        derivedSelectState<AppState, ValidationModel> { hyperwalletPayeeState.americanStateValidation }

    // True while the creation request is in flight; it both disables the button and shows its
    // loading indicator.
    val createUserLoading = derivedSelectState<AppState, Boolean> { hyperwalletPayeeState.createUserLoading }

    // Local text for the masked birthday field, seeded once from the stored birthday. `remember`
    // has no keys, so later store changes to `birthday` do not reach it; only the picker, typing
    // and the back handler write it. Holding it locally keeps partial input such as "1990-0" that
    // is not yet a full date.
    val birthdayFormatted =
        remember {
            mutableStateOf(
                if (birthday.value != null) {
                    birthday.value!!.hyperwalletBirthdateFormatter()
                } else {
                    ""
                },
            )
        }

    // Computed once per composition entry as now minus 18 years, in epoch milliseconds. It is
    // passed as the picker's `maxDate`, so no date within the last 18 years can be picked.
    val datePickerMinDate =
        remember {
            mutableStateOf(
                Clock.System
                    .now()
                    .minusYears(18)
                    .toEpochMilliseconds(),
            )
        }

    // Date the picker opens on. With no stored birthday it falls back to the same
    // now-minus-18-years instant, so the picker starts at the latest selectable day.
    val birthdayInMs =
        derivedSelectState<AppState, Long> {
            (hyperwalletPayeeState.birthday ?: Clock.System.now().minusYears(18)).toEpochMilliseconds()
        }

    // Used by each field's `ImeAction.Next` handler to move focus to the next field down.
    val focusManager = LocalFocusManager.current
    // Recomputed on every recomposition. Middle name, address line two, email and country are
    // never checked. Example: a US user with a valid picked state but an invalid free-text
    // `stateValidation` still passes, because only `americanStateValidation` is consulted for
    // "US".
    val isValid =
        firstNameValidation.value.isValid &&
            lastNameValidation.value.isValid &&
            birthdayValidation.value.isValid &&
            (if (isAmerican.value) americanStateValidation.value else stateValidation.value).isValid &&
            (if (isSwedish.value) swedishSSNValidation.value.isValid else true) &&
            addressLineOneValidation.value.isValid &&
            cityValidation.value.isValid &&
            zipCodeValidation.value.isValid

    // The name fields are prefilled from the account and not editable, so they are validated once on entry
    LaunchedEffect(Unit) {
        // `LaunchedEffect(Unit)` runs this once when the screen enters composition, reading the
        // name values present at that moment; the dispatches are made on the main dispatcher.
        withContext(Dispatchers.Main) {
            // These two validations are the only way the disabled name fields can become valid,
            // and `isValid` needs both.
            dispatch(HyperwalletPayeeAction.ValidateFirstName(firstName.value))
            dispatch(HyperwalletPayeeAction.ValidateLastName(lastName.value))
        }
    }

    // Always enabled, so system back from this screen always navigates back and then resets the
    // payee state. The local birthday text is cleared by hand because it lives outside the store.
    BackHandler(true) {
        dispatch(NavigationAction.Back)
        dispatch(HyperwalletPayeeAction.Reset)
        birthdayFormatted.value = ""
    }

    Surface {
        // The picker's selectable range runs from epoch 0 up to the 18-year cutoff in
        // `datePickerMinDate`.
        if (showDatepicker.value) {
            // On selection the date is formatted into the local text, stored as an `Instant`, and
            // validated using that formatted text, which is why the text is assigned before
            // `ValidateBirthday` is dispatched; the dialog then closes.
            AmuseDatePickerDialog(
                minDate = 0L,
                maxDate = datePickerMinDate.value,
                selectedDate = birthdayInMs.value,
                onDismiss = {
                    dispatch(HyperwalletPayeeAction.ShowDatePickerDialog(false))
                },
                onDateSelected = {
                    val date = Instant.fromEpochMilliseconds(it)
                    birthdayFormatted.value = date.hyperwalletBirthdateFormatter()
                    dispatch(HyperwalletPayeeAction.UpdateBirthday(date))
                    dispatch(HyperwalletPayeeAction.ValidateBirthday(birthdayFormatted.value))
                    dispatch(HyperwalletPayeeAction.ShowDatePickerDialog(false))
                },
            )
        }
        // Scrolls because the form can exceed the screen height, especially with the SSN and state
        // fields shown.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title, header and a note that some fields are locked.
            Text(
                text = stringResource(id = R.string.hyperwallet_payout_profile_lbl_title),
                style = m3Typography().headlineMedium.copy(color = colorResource(R.color.md_theme_onSurface)),
            )
            Text(
                text = stringResource(R.string.hyperwallet_payout_profile_lbl_header),
                style = m3Typography().labelSmall.copy(colorResource(R.color.md_theme_onSurfaceVariant)),
            )
            Text(
                text = stringResource(R.string.amuse_app_wallet_hyperwallet_locked_fields_disclaimer),
                style = m3Typography().labelSmall.copy(colorResource(R.color.md_theme_onSurfaceVariant)),
            )
            // Disabled, with a no-op `onValueChange`; it shows an error only when its validation
            // is critical.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = firstName.value,
                onValueChange = { },
                enabled = false,
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_first_name)) },
                supportingText = formatter.addSupportingTextOnError(firstNameValidation.value.validationErrorList),
                isError = firstNameValidation.value.isCritical,
            )
            // Only the update action is dispatched; the value is sent as null at submit if blank.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = middleName.value.orEmpty(),
                onValueChange = {
                    dispatch(HyperwalletPayeeAction.UpdateMiddleName(it))
                },
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_middle_name)) },
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Unspecified,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
            )
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = lastName.value,
                onValueChange = { },
                enabled = false,
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_last_name)) },
                supportingText = formatter.addSupportingTextOnError(lastNameValidation.value.validationErrorList),
                isError = lastNameValidation.value.isCritical,
            )
            // Email has neither validation nor error display.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = email.value,
                onValueChange = { },
                enabled = false,
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_email)) },
                singleLine = true,
            )
            // In the mask "0000-00-00", each '0' marks a digit slot, giving year-month-day. Each
            // keystroke keeps the raw text locally and lets the store parse, update and validate
            // it. Unlike the name fields, any listed error marks it red, not only a critical one.
            AmuseAutoFormatInputFieldM3(
                modifier = Modifier.fillMaxWidth(),
                value = birthdayFormatted.value,
                onValueChange = {
                    birthdayFormatted.value = it
                    dispatch(HyperwalletPayeeAction.FormatUpdateAndValidateBirthdayIfPossible(it))
                },
                mask = "0000-00-00",
                maskChar = '0',
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_birthdate)) },
                trailingIcon = {
                    IconButton(
                        onClick = {
                            dispatch(HyperwalletPayeeAction.ShowDatePickerDialog(!showDatepicker.value))
                        },
                    ) {
                        // The icon has no content description.
                        Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
                    }
                },
                supportingText = formatter.addSupportingTextOnError(birthdayValidation.value.validationErrorList),
                singleLine = true,
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.NumberPassword,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
                isError =
                    birthdayValidation.value.isCritical ||
                        !birthdayValidation.value.validationErrorList.isNullOrEmpty(),
            )
            // Mask "000000-0000" gives six digits, a dash and four digits; the same text is stored
            // and then validated on every change.
            if (isSwedish.value) {
                AmuseAutoFormatInputFieldM3(
                    modifier = Modifier.fillMaxWidth(),
                    value = swedishSSN.value.orEmpty(),
                    onValueChange = {
                        dispatch(HyperwalletPayeeAction.UpdateSwedishSSN(it))
                        dispatch(HyperwalletPayeeAction.ValidateSwedishSSN(it))
                    },
                    mask = "000000-0000",
                    maskChar = '0',
                    label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_ssn)) },
                    supportingText = formatter.addSupportingTextOnError(swedishSSNValidation.value.validationErrorList),
                    singleLine = true,
                    keyboardOptions =
                        KeyboardOptions(
                            imeAction = ImeAction.Next,
                            keyboardType = KeyboardType.NumberPassword,
                        ),
                    keyboardActions =
                        KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            },
                        ),
                    isError =
                        swedishSSNValidation.value.isCritical ||
                            !swedishSSNValidation.value.validationErrorList.isNullOrEmpty(),
                )
            }
            // Disabled and read-only, so it displays the account country name and cannot take
            // focus input.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = country.value,
                onValueChange = { },
                enabled = false,
                readOnly = true,
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_country)) },
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Unspecified,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
            )
            // Typing looks up a state whose name matches exactly. Only on a match is the selected
            // object updated and its code validated; the text is updated every time. Example:
            // "Tex" updates only the text and leaves any earlier selection in place, while "Texas"
            // also selects it, if the list holds that name. The hint navigates to the American
            // states route.
            if (isAmerican.value) {
                AmuseHintTextFieldM3(
                    value = dropDownValue.value,
                    onValueChange = {
                        val amState = americanStateList.value.firstOrNull { americanState -> americanState.name == it }
                        if (amState != null) {
                            dispatch(
                                HyperwalletPayeeAction.UpdateAmericanState(
                                    amState,
                                ),
                            )
                            dispatch(
                                HyperwalletPayeeAction.ValidateAmericanState(
                                    amState.code,
                                ),
                            )
                        }
                        dispatch(HyperwalletPayeeAction.UpdateAmericanStateText(it))
                    },
                    label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_state)) },
                    supportingText = formatter.addSupportingTextOnError(americanStateValidation.value.validationErrorList),
                    isError = americanStateValidation.value.isCritical,
                    keyboardOptions =
                        KeyboardOptions(
                            imeAction = ImeAction.Next,
                            keyboardType = KeyboardType.Unspecified,
                        ),
                    keyboardActions =
                        KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            },
                        ),
                    singleLine = true,
                    itemListProvider = {
                        americanStateList.value.map {
                            // The suggestions are the list's names in list order, so the index
                            // handed to `itemAt` refers to the same position in
                            // `americanStateList`.
                            it.name
                        }
                    },
                    itemAt = {
                        val state = americanStateList.value[it]
                        dispatch(HyperwalletPayeeAction.ValidateAmericanState(state.code))
                        dispatch(HyperwalletPayeeAction.UpdateAmericanStateText(state.name))
                        dispatch(HyperwalletPayeeAction.UpdateAmericanState(state))
                    },
                    showHint = true,
                    onHintClick = {
                        dispatch(
                            NavigationAction.Navigate(
                                "wallet_hyperwallet_american_states",
                            ),
                        )
                    },
                )
            } else {
                // Outside the US the state is free text, stored and validated exactly as typed.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = americanState.value.orEmpty(),
                    onValueChange = {
                        dispatch(HyperwalletPayeeAction.UpdateState(it))
                        dispatch(HyperwalletPayeeAction.ValidateState(it))
                    },
                    label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_state)) },
                    supportingText = formatter.addSupportingTextOnError(stateValidation.value.validationErrorList),
                    keyboardOptions =
                        KeyboardOptions(
                            imeAction = ImeAction.Next,
                            keyboardType = KeyboardType.Unspecified,
                        ),
                    keyboardActions =
                        KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            },
                        ),
                    isError = stateValidation.value.isCritical,
                )
            }
            // Address line one is required: it is validated on every change and counts toward
            // `isValid`.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = addressLineOne.value.orEmpty(),
                onValueChange = {
                    dispatch(HyperwalletPayeeAction.UpdateAddress(it))
                    dispatch(HyperwalletPayeeAction.ValidateAddress(it))
                },
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_address_line_one)) },
                supportingText = formatter.addSupportingTextOnError(addressLineOneValidation.value.validationErrorList),
                isError = addressLineOneValidation.value.isCritical,
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Unspecified,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
            )
            // Optional: no validation, and a blank value is sent as null.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = addressLineTwo.value.orEmpty(),
                onValueChange = {
                    dispatch(HyperwalletPayeeAction.UpdateAddress2(it))
                },
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_address_line_two)) },
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Unspecified,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
            )
            // City and zip code follow the same update-then-validate pattern, and both count
            // toward `isValid`.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = city.value,
                onValueChange = {
                    dispatch(HyperwalletPayeeAction.UpdateCity(it))
                    dispatch(HyperwalletPayeeAction.ValidateCity(it))
                },
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_city)) },
                supportingText = formatter.addSupportingTextOnError(cityValidation.value.validationErrorList),
                isError = cityValidation.value.isCritical,
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Unspecified,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
            )
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = zipCode.value,
                onValueChange = {
                    dispatch(HyperwalletPayeeAction.UpdateZipCode(it))
                    dispatch(HyperwalletPayeeAction.ValidateZipCode(it))
                },
                label = { Text(stringResource(R.string.hyperwallet_payout_profile_lbl_zip_code)) },
                supportingText = formatter.addSupportingTextOnError(zipCodeValidation.value.validationErrorList),
                isError = zipCodeValidation.value.isCritical,
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Unspecified,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                    ),
            )
            // Small gap before the button.
            Spacer(modifier = Modifier.height(4.dp))
            // Disabled while loading, so a second tap cannot submit twice. `dob` is formatted from
            // the stored `Instant`, not the typed text, and `!!` throws if no birthday is stored.
            // `governmentId` is sent only when an SSN exists. `stateProvince` prefers the selected
            // American state's code and otherwise uses the free-text state, throwing if both are
            // null. `country` carries the display name.
            AmuseButtonM3(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .focusable(true),
                enabled = isValid && !createUserLoading.value,
                text = stringResource(R.string.hyperwallet_payout_profile_btn_continue),
                isLoading = createUserLoading.value,
                onClick = {
                    val createUserBody =
                        HyperwalletUserBody(
                            firstName = firstName.value,
                            middleName = AmuseTextUtils.valueOrNullIfBlank(middleName.value),
                            lastName = lastName.value,
                            email = email.value,
                            dob = birthday.value!!.hyperwalletBirthdateFormatter(),
                            governmentId = swedishSSN.value?.let { AmuseTextUtils.formatToSwedishSsn(it) },
                            address = addressLineOne.value,
                            address2 = AmuseTextUtils.valueOrNullIfBlank(addressLineTwo.value),
                            city = city.value,
                            stateProvince = selectedAmericanState.value?.code ?: americanState.value!!,
                            postalCode = zipCode.value,
                            country = country.value,
                            phone = phone.value,
                        )
                    dispatch(HyperwalletPayeeAction.CreateUserPayee(createUserBody))
                },
            )
            // Bottom space so the button is not flush with the end of the scroll area.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
