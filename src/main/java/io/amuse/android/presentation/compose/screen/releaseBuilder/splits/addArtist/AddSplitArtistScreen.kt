/*
 * Shows a form for adding a split artist to a track, with fields for name, phone number and email,
 * all backed by the Redux store. Each field shows what is in the store's add-split-artist state
 * and dispatches actions on every edit, and validation results come back through a separate
 * validation map. The add button is enabled only when the name is valid and at least one of email
 * or phone is valid. On entry the screen loads the country list and resets any earlier form state.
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.AddSplitArtistAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitScreenValidationAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.state.AddSplitArtistValidation
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseMockColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.phone.AmusePhoneTextField
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Every rendered value comes from the store, and each edit goes back out as a dispatched action,
 * so the screen keeps no local text state. The track id is only used when the artist is finally
 * added.
 */
@Composable
fun AddSplitArtistComponent(trackId: Long) {
    val dispatcher = rememberDispatcher()
    // Field values come from this object, so a field changes only after its Set action has reached
    // the store and the state is selected again.
    val screenState by selectState<AppState, SplitArtist> { rbState.addSplitArtistScreen }
    val countries by selectState<AppState, List<Country>> { configState.countriesList }
    // A key with no entry reads as null. A null result shows no error on its field, and it also
    // does not count as valid when deciding whether the button is enabled.
    val validation by selectState<AppState, Map<AddSplitArtistValidation, ValidationModel?>> {
        rbState.addSplitArtistValidation
    }

    //basic validations
    val nameValidation: ValidationModel? = validation[AddSplitArtistValidation.NAME]
    val emailValidation: ValidationModel? = validation[AddSplitArtistValidation.EMAIL]
    val numberValidation: ValidationModel? = validation[AddSplitArtistValidation.NUMBER]
    // The three inputs are plain values rather than state reads, so the derived value is rebuilt
    // through the remember keys whenever a validation result changes. For example, if name is
    // valid, email is null and number is valid, the result is true. If name is valid, email is
    // invalid and number is null, the result is false.
    val isScreenValid = remember(nameValidation, emailValidation, numberValidation) {
        derivedStateOf {
            (nameValidation?.isValid == true)
                    && ((emailValidation?.isValid == true)
                    || (numberValidation?.isValid == true))
        }
    }

    // Keyed on Unit, so it runs once each time this composable enters composition, not on every
    // recomposition. Loading countries feeds the phone field's country list, and the reset clears
    // values left over from an earlier visit.
    LaunchedEffect(Unit) {
        dispatcher(SignupAction.LoadCountries)

        // reset state
        dispatcher(AddSplitArtistAction.ResetSplitArtistScreen)
    }

    // Back navigation is a dispatched action, so the store decides where the user goes.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = {
                            dispatcher(RBNavigationAction.Back)
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = stringResource(R.string.back_sign_up_credentials),
                            )
                        })
                },
                backgroundColor = amuseMockColors().background,
            )
        }
    ) {
        // Fills the scaffold's area with the surface colour and gives 24dp side padding to all
        // fields.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MixTapeColors.surface4)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacers set the fixed vertical rhythm: 24dp at the top and above the button, and
            // 16dp between the other items.
            Spacer(modifier = Modifier.height(24.dp))
            //***Supporting text***
            Text(
                text = stringResource(id = R.string.amuse_app_rb_new_splits_supporting_text),
                color = MixTapeColors.onSurfaceMuted2,
                style = amuseTypography().body2,
            )
            //***Artist name***
            Spacer(modifier = Modifier.height(16.dp))
            // The error flag is set only on an explicit isValid == false. A field that has not
            // been validated yet therefore shows no error, and its supporting text falls back to
            // an empty string.
            AmuseOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = screenState.name,
                isError = (nameValidation?.isValid == false),
                label = stringResource(id = R.string.add_person_hint_input_name),
                supportingText = nameValidation?.errorMessage ?: "",
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next
                ),
            ) { name ->
                dispatcher(AddSplitArtistAction.SetSplitArtistName(name))
                dispatcher(SplitScreenValidationAction.ValidateArtistName(name))
                dispatcher(SplitScreenValidationAction.ValidateArtistName(name))
            }
            //***Phone number***
            Spacer(modifier = Modifier.height(16.dp))
            // A null stored phone number shows as an empty field. The callback stores the number
            // together with its country code, then validates the same pair, so the number is
            // always checked against the country code the user picked.
            AmusePhoneTextField(
                value = screenState.phoneNumber ?: "",
                modifier = Modifier.fillMaxWidth(),
                countryList = countries,
                pickedCountry = { },
                onValueChange = { phoneNumber, countryCode ->
                    dispatcher(AddSplitArtistAction.SetSplitArtistPhone(phoneNumber, countryCode))
                    dispatcher(SplitScreenValidationAction.ValidateNumber(countryCode, phoneNumber))
                },
                supportingText = numberValidation?.errorMessage ?: "",
                isError = numberValidation?.isValid == false,
            )
            //***Email***
            Spacer(modifier = Modifier.height(16.dp))
            // Email is optional in state, so null shows as empty. As with the phone field, an
            // error appears only after a failed validation.
            AmuseOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = screenState.email ?: "",
                isError = emailValidation?.isValid == false,
                label = stringResource(id = R.string.invites_sign_up_credentials_lbl_email),
                supportingText = emailValidation?.errorMessage ?: "",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
            ) { email ->
                dispatcher(SplitScreenValidationAction.ValidateEmail(email))
                // Validation is dispatched before the value is stored, and it receives the typed
                // text directly, so it does not have to read the value back from state.
                dispatcher(AddSplitArtistAction.SetSplitArtistEmail(email))
            }
            //***Disclaimer***
            Spacer(modifier = Modifier.height(16.dp))
            // Centred across the full width, unlike the left-aligned supporting text above the
            // fields.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.amuse_app_rb_new_splits_warning_text),
                textAlign = TextAlign.Center,
                color = MixTapeColors.onSurfaceMuted2,
                style = amuseTypography().body2
            )
            //***Button***
            Spacer(modifier = Modifier.height(24.dp))
            // Arrangement.End puts the single button at the right edge of the full-width row.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The click sends the track id and the SplitArtist held in state at that moment,
                // so the store receives exactly what the fields currently show.
                AmuseButton(
                    text = stringResource(id = R.string.add_person_lbl_title),
                    enabled = isScreenValid.value,
                    onClick = {
                        dispatcher(SplitsAction.ValidateAndAddArtist(trackId, screenState))
                    }
                )
            }

        }
    }
}

/**
 * Entry point for this screen. It only forwards the track id to the component that does the work.
 */
@Composable
fun AddSplitArtistScreen(trackId: Long) {
    AddSplitArtistComponent(trackId)
}
