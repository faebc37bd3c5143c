/*
 * Shows a form for adding a writer to one release-builder track and connects it to the Redux
 * store. The stateless component takes the names, their validation results and callbacks. The
 * screen reads the name fields, the validation map, the loading state and the track's current
 * writers from AppState, and dispatches actions on each edit and on confirm. On first composition
 * it resets the writer screen state. Each keystroke stores the text and then validates it, and
 * confirm dispatches a thunk that receives the validation map, track id, both names and the
 * existing writers.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addWriter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateWriterFirstName
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateWriterLastName
import io.amuse.android.domain.redux.releaseBuilder.action.WritersScreenAction
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.util.LoadingState
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun RBTrackAddWriterComponent(
    firstName: String?,
    lastName: String?,
    firstNameValidation: ValidationModel?,
    lastNameValidation: ValidationModel?,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onConfirmClick: (String, String) -> Unit
) {
    // The button is enabled only once both names are non-null, and a field with no validation
    // result yet counts as valid. For example, firstName "Ann", lastName "" and no validation
    // entries give an enabled button, because only null blocks it and an empty string does not.
    val isBtnEnabled = firstName != null && lastName != null &&
            (firstNameValidation == null || firstNameValidation.isValid) &&
            (lastNameValidation == null || lastNameValidation.isValid)

    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isError is true only when a validation result exists and is invalid, and with no result
        // the supporting text is empty. The Next action moves focus down to the last-name field.
        AmuseOutlinedTextField(
            value = firstName ?: "",
            label = stringResource(id = R.string.release_track_lbl_contributors_first_name),
            isError = firstNameValidation?.let { !it.isValid } ?: false,
            supportingText = firstNameValidation?.errorMessage ?: "",
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            onValueChange = onFirstNameChange
        )
        Spacer(modifier = Modifier.size(16.dp))

        // Unlike the first-name field, this one sets no keyboard options or actions, so it keeps
        // the text field's defaults.
        AmuseOutlinedTextField(
            value = lastName ?: "",
            label = stringResource(id = R.string.release_track_lbl_contributors_last_name),
            placeholder = stringResource(id = R.string.release_track_lbl_contributors_last_name),
            isError = lastNameValidation?.let { !it.isValid } ?: false,
            supportingText = lastNameValidation?.errorMessage ?: "",
            onValueChange = onLastNameChange,
        )
        Spacer(modifier = Modifier.size(32.dp))

        Row(Modifier.fillMaxWidth(), Arrangement.End, Alignment.Top) {
            // Null names are sent as empty strings, although the enabled check means both are
            // non-null whenever the button can be clicked.
            AmuseButton(
                modifier = Modifier.height(50.dp),
                text = stringResource(R.string.rb_track_btn_add_writer).uppercase(),
                enabled = isBtnEnabled,
                onClick = {
                    onConfirmClick(firstName ?: "", lastName ?: "")
                }
            )
        }
    }
}

@Composable
fun RBTrackAddWriterScreen(
    trackIndex: Int
) {
    val firstNameState by selectState<AppState, _> { rbState.writerFirstName }
    val lastNameState by selectState<AppState, _> { rbState.writerLastName }
    val writerScreenValidationState by selectState<AppState, _> { rbState.writerScreenValidation }
    // trackIndex must be a valid index into trackList, because this selector and the two below
    // index it directly.
    val trackValidationState by selectState<AppState, _> { rbState.trackList[trackIndex].trackValidation }
    val trackIdState by selectState<AppState, _> { rbState.trackList[trackIndex].trackId }
    // A writer is any contributor whose role list contains WRITER. A contributor holding several
    // roles appears once, and the order of trackList's contributors is kept.
    val writerListState by selectState<AppState, _> {
        rbState.trackList[trackIndex].contributorList.filter {
            it.roleList.any { role -> role == ContributorRole.WRITER }
        }
    }

    // These lookups give null when no validation has been recorded for a field, and the component
    // treats null as valid.
    val firstNameValidationState by selectState<AppState, _> {
        rbState.writerScreenValidation[WriterScreenValidation.FIRST_NAME]
    }
    val lastNameValidationState by selectState<AppState, _> {
        rbState.writerScreenValidation[WriterScreenValidation.LAST_NAME]
    }
    val loadingState by selectState<AppState, _> { rbState.writerScreenLoadingState }
    val dispatcher = rememberDispatcher()
    val focusManager = LocalFocusManager.current

    // The Unit key runs this once each time the screen enters composition, which clears input and
    // validation left over from an earlier visit.
    LaunchedEffect(Unit) {
        dispatcher(WritersScreenAction.ResetScreen)
    }

    RBTrackAddWriterComponent(
        firstName = firstNameState,
        lastName = lastNameState,
        firstNameValidation = firstNameValidationState,
        lastNameValidation = lastNameValidationState,
        onFirstNameChange = {
            dispatcher(WritersScreenAction.SetFirstName(it))
            dispatcher(ValidateWriterFirstName(writerScreenValidationState, it))
        },
        onLastNameChange = {
            dispatcher(WritersScreenAction.SetLastName(it))
            dispatcher(ValidateWriterLastName(writerScreenValidationState, it))
        },
        onConfirmClick = { first, last ->
            dispatcher(
                WritersScreenAction.AddWriterThunk(
                    writerScreenValidationState,
                    trackIdState,
                    first,
                    last,
                    writerListState
                )
            )
            focusManager.clearFocus()
        }
    )

    // The loading overlay is emitted after the form, and only while the writer screen's loading
    // state is Loading.
    if (loadingState == LoadingState.Loading) {
        FullScreenLoading()
    }
}
