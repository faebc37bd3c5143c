/*
 * Renders a form for adding a split person to a release, with a name field, a phone field with a
 * country list, an email field and an add button. Three slices of the Redux store are mirrored
 * into Compose state through store subscriptions: the draft person, the countries list and the
 * per-field validation results. Each subscription is removed when the composable leaves. Each
 * field edit dispatches a setter action and a validation action, so the store holds both the draft
 * and its errors. The screen reads these back to show error text and to enable the button, and on
 * first composition it requests countries if none are loaded and resets the draft screen state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits.addArtist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.config.ConfigAction
import io.amuse.android.domain.redux.releaseBuilder.action.AddSplitArtistAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitScreenValidationAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.domain.redux.releaseBuilder.state.AddSplitArtistValidation
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.phone.AmusePhoneTextField
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun NewSplitPersonScreen(releaseId: Long) {
    val dispatch = rememberDispatcher()
    val state = rememberStore<AppState>()

    // Seeded from the store's current value so the first frame shows existing data. The
    // subscription below then overwrites it after every dispatch, whether or not this slice
    // changed.
    val newSplitPerson = remember { mutableStateOf(state.state.rbState.addSplitArtistScreen) }
    // Keyed on the remembered holder, which stays the same object across recompositions. The
    // subscription is therefore made once per entry into composition, and the returned unsubscribe
    // function runs in onDispose.
    DisposableEffect(newSplitPerson) {
        val disposable = state.subscribe {
            val newState = state.state.rbState.addSplitArtistScreen
            newSplitPerson.value = newState
        }
        onDispose { disposable() }
    }

    // Same mirror pattern for the countries list. While the list is empty, the phone field below
    // is disabled.
    val allCountries = remember { mutableStateOf(state.state.configState.countriesList) }
    DisposableEffect(allCountries) {
        val disposable = state.subscribe {
            allCountries.value = state.state.configState.countriesList
        }
        onDispose { disposable() }
    }

    // Validation results are looked up by AddSplitArtistValidation key. A missing key yields a
    // null model, which the checks below treat as neither valid nor in error.
    val validationState = remember { mutableStateOf(state.state.rbState.addSplitArtistValidation) }
    DisposableEffect(validationState) {
        val disposable = state.subscribe {
            validationState.value = state.state.rbState.addSplitArtistValidation
        }
        onDispose { disposable() }
    }

    val errorFormatter = rememberValidationErrorFormatter()
    // Only the first error of a field is shown. A null model or an empty error list gives null,
    // which is what the formatter receives.
    val nameErrorModel = validationState.value[AddSplitArtistValidation.NAME]
    val nameError = nameErrorModel?.validationErrorList?.firstOrNull()

    val emailErrorModel = validationState.value[AddSplitArtistValidation.EMAIL]
    val emailError = emailErrorModel?.validationErrorList?.firstOrNull()
    val numberErrorModel = validationState.value[AddSplitArtistValidation.NUMBER]
    val numberError = numberErrorModel?.validationErrorList?.firstOrNull()

    // Recomputed when any of the three models changes. A field counts as valid only if it has a
    // model marked valid, so untouched fields are not valid. The form needs a valid name plus at
    // least one valid contact. For example, a valid name and valid email with an unvalidated phone
    // gives true && (true || false) = true. A valid phone with no validated name gives false.
    val isFormValid = remember(nameErrorModel, emailErrorModel, numberErrorModel) {
        derivedStateOf {
            val isNameValid = nameErrorModel != null && nameErrorModel.isValid
            val isEmailValid = emailErrorModel != null && emailErrorModel.isValid
            val isNumberValid = numberErrorModel != null && numberErrorModel.isValid
            isNameValid && (isEmailValid || isNumberValid)
        }
    }

    // Keyed on Unit, so this runs once per entry into composition. Countries are requested only
    // when the mirrored list is still empty. After that, the add-artist screen state is reset.
    LaunchedEffect(Unit) {
        if (allCountries.value.isEmpty()) {
            dispatch(ConfigAction.LoadCountries)
        }

        dispatch(AddSplitArtistAction.ResetSplitArtistScreen)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MixTapeColors.surface4)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.amuse_app_rb_new_splits_supporting_text),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().body2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // isError is set only when a model exists and is invalid, so a field that was never edited
        // shows no error state.
        AmuseOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = newSplitPerson.value.name,
            supportingText = errorFormatter.formatError(nameError),
            isError = nameErrorModel != null && !nameErrorModel.isValid,
            placeholder = stringResource(R.string.add_person_hint_input_name),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next,
            ),
            onValueChange = {
                dispatch(AddSplitArtistAction.SetSplitArtistName(it))
                dispatch(SplitScreenValidationAction.ValidateArtistName(it))
                dispatch(SplitScreenValidationAction.ValidateArtistName(it))
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A null phone number in the draft is shown as an empty string. The setter takes the
        // number first, while the validation action takes the ISO code first.
        AmusePhoneTextField(
            value = newSplitPerson.value.phoneNumber ?: "",
            onValueChange = { number, isoCode ->
                dispatch(AddSplitArtistAction.SetSplitArtistPhone(number, isoCode))
                dispatch(SplitScreenValidationAction.ValidateNumber(isoCode, number))
            },
            modifier = Modifier.fillMaxWidth(),
            isError = numberErrorModel != null && !numberErrorModel.isValid,
            enabled = !allCountries.value.isEmpty(),
            countryList = allCountries.value,
            pickedCountry = {},
            supportingText = errorFormatter.formatError(numberError),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A null email is shown as empty. Unlike the name field, validation is dispatched here
        // before the setter.
        AmuseOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = newSplitPerson.value.email ?: "",
            supportingText = errorFormatter.formatError(emailError),
            isError = emailErrorModel != null && !emailErrorModel.isValid,
            placeholder = stringResource(R.string.invites_sign_up_credentials_lbl_email),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            onValueChange = {
                dispatch(SplitScreenValidationAction.ValidateEmail(it))
                dispatch(AddSplitArtistAction.SetSplitArtistEmail(it))
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.amuse_app_rb_new_splits_warning_text),
            modifier = Modifier.fillMaxWidth(),
            color = MixTapeColors.onSurfaceMuted2,
            textAlign = TextAlign.Center,
            style = amuseTypography().body2,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Enabled from the derived form validity. On click, the release id is sent together
            // with the draft person as last mirrored from the store.
            AmuseButton(
                text = stringResource(id = R.string.add_person_lbl_title),
                enabled = isFormValid.value,
                onClick = {
                    dispatch(SplitsAction.ValidateAndAddArtist(releaseId, newSplitPerson.value))
                },
            )
        }
    }
}
