/*
 * Shows a form for adding one writer to the track given by trackId, with its text, validation
 * results and loading flag all read from the release-builder part of the Redux store. Each
 * keystroke dispatches a set action and then a validation action carrying the current validation
 * map and the new text, and the stored per-field results drive the error text and whether the add
 * button is enabled. Pressing add dispatches a thunk with both names and the track's current
 * contributor list, then clears focus. A full-screen loader is shown while the writer screen's
 * loading state is Loading, and the form is reset when the screen is disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateWriterFirstName
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateWriterLastName
import io.amuse.android.domain.redux.releaseBuilder.action.WritersScreenAction
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.LoadingState

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore
import org.reduxkotlin.compose.selectState

@Composable
fun NewWriterScreen(trackId: Long) {
    val validationFormatter = rememberValidationErrorFormatter()

    val store = rememberStore<AppState>()
    // A missing name is shown as an empty string, so both text fields always receive a non-null
    // value.
    val firstName by store.selectState { rbState.writerFirstName ?: "" }
    val lastNameStore = rememberStore<AppState>()
    val lastName by lastNameStore.selectState { rbState.writerLastName ?: "" }
    val validationStore = rememberStore<AppState>()
    // The whole validation map is captured here and handed to both validation actions and the add
    // thunk, so they get the map as it stood at the latest recomposition.
    val validationMap by validationStore.selectState { rbState.writerScreenValidation }

    val writerListStore = rememberStore<AppState>()
    // Writers already attached to the current track
    val writerList by writerListStore.selectState {
        // An unknown trackId or a track without contributors yields an empty list, which is still
        // passed to the add thunk.
        rbState.trackList.getById(trackId)?.contributorList ?: emptyList()
    }
    val firstNameValidationStore = rememberStore<AppState>()
    val firstNameValidation by firstNameValidationStore.selectState {
        rbState.writerScreenValidation[WriterScreenValidation.FIRST_NAME]
    }

    val lastNameValidationStore = rememberStore<AppState>()
    val lastNameValidation by lastNameValidationStore.selectState {
        rbState.writerScreenValidation[WriterScreenValidation.LAST_NAME]
    }

    // Until a field has been validated its entry is absent, so a null error list goes to the
    // formatter.
    val firstNameErrorType = firstNameValidation?.validationErrorList

    val formattedFirstName = validationFormatter.formatFirstError(firstNameErrorType)

    val lastNameErrorType = lastNameValidation?.validationErrorList

    val formattedLastName = validationFormatter.formatFirstError(lastNameErrorType)

    val loadingStore = rememberStore<AppState>()
    val writersLoadingState by loadingStore.selectState { rbState.writerScreenLoadingState }


    val dispatch = rememberDispatcher()
    // Used both to jump from first name to last name on the IME Next action and to drop focus
    // after adding.
    val focusManager = LocalFocusManager.current

    // Reset the writer form when the screen leaves composition
    DisposableEffect(Unit) {
        // With Unit as the key the effect is not restarted by recomposition, so the reset runs
        // only once, when the screen leaves composition.
        onDispose {
            dispatch(WritersScreenAction.ResetScreen)
        }
    }

    // Both fields need a stored result that is valid; an untouched field has no entry, so for
    // example a valid first name with an unedited last name gives null == true, which is false,
    // and the button stays disabled.
    val isFormValid = firstNameValidation?.isValid == true && lastNameValidation?.isValid == true


    Column(
        modifier = Modifier
            .background(MixTapeColors.surface4)
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AmuseOutlinedTextField(
            modifier = Modifier.padding(bottom = 16.dp),
            value = firstName.orEmpty(),
            supportingText = formattedFirstName,
            isError = firstNameValidation?.isValid == false,
            label = stringResource(id = R.string.release_track_lbl_contributors_first_name),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            onValueChange = { text ->
                dispatch(WritersScreenAction.SetFirstName(text))
                dispatch(
                    ValidateWriterFirstName(
                        validationMap,
                        text
                    )
                )
            }
        )
        AmuseOutlinedTextField(
            value = lastName.orEmpty(),
            supportingText = formattedLastName,
            isError = lastNameValidation?.isValid == false,
            label = stringResource(id = R.string.release_track_lbl_contributors_last_name),
            placeholder = stringResource(id = R.string.release_track_lbl_contributors_last_name),
            onValueChange = { text ->
                dispatch(
                    WritersScreenAction.SetLastName(
                        text
                    )
                )
                dispatch(
                    ValidateWriterLastName(
                        validationMap,
                        text
                    )
                )
            })

        // The weighted spacer takes up the free height of the full-size column, which pushes the
        // button row to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The names and writer list sent with the thunk are the values from the latest
            // composition, the same ones shown in the fields.
            AmuseButton(
                text = stringResource(id = R.string.rb_track_btn_add_writer).uppercase(),
                enabled = isFormValid,
                onClick = {
                    dispatch(
                        WritersScreenAction.AddWriterThunk(
                            validationMap,
                            trackId,
                            firstName,
                            lastName,
                            writerList
                        )
                    )
                    focusManager.clearFocus()
                },
            )
        }
    }

    // The loader is emitted after the form and only while the state is Loading; any other state
    // adds nothing.
    if (writersLoadingState == LoadingState.Loading) {
        FullScreenLoading()
    }
}
