/*
 * Shows a dialog for entering the ISRC of one release-builder track, with all state kept in the
 * redux AppState. The track, the shared ISRC field, its validation result and its loading state
 * are read through selectState, and changes happen only through dispatched actions. On first
 * composition the field is seeded from the track's stored ISRC and validated. Each keystroke
 * repeats that set-then-validate pair. The action button sends one combined validate-and-pick
 * action, and dismissing clears the field and its validation before navigating back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.isrc

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.ISRCScreenAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateAndPickISRCScreenPattern
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateISRCScreenPattern
import io.amuse.android.presentation.compose.component.dialog.AmuseDialogContent
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.LoadingState

import java.util.NoSuchElementException

import kotlinx.datetime.LocalDate

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

import timber.log.Timber

@Composable
fun RBTrackIsrcCPickerDialog(trackId: Long) {
    val validationFormatter = rememberValidationErrorFormatter()
    // Null when trackId is not in trackList; the action button then does nothing and the second
    // effect records the miss.
    val track by selectState<AppState, Track?> { rbState.trackList.getById(trackId) }
    val isrc by selectState<AppState, String?> { rbState.isrcField }
    val isrcValidation by selectState<AppState, ValidationModel?> { rbState.isrcValidationModel }
    // Recomputed on every recomposition from the latest validation model, so the supporting text
    // follows each dispatched validation.
    val isrcError: String? = validationFormatter.formatFirstError(isrcValidation?.validationErrorList)
    val isrcLoading by selectState<AppState, LoadingState?> { rbState.isrcLoadingState }

    // Read only by the seeding effect below, which copies the track's stored ISRC into the shared
    // field.
    val currentIsrcValue by selectState<AppState, String?> { rbState.trackList.getById(trackId)?.isrc }

    // The whole list goes into the pick action, so it can be checked against the other tracks.
    val availableTracks by selectState<AppState, List<Track>> { rbState.trackList }

    val hasBeenReleased by selectState<AppState, Boolean> { rbState.hasBeenReleased }

    val originalReleaseDate by selectState<AppState, LocalDate?> { rbState.originalReleaseDate }

    val dispatcher = rememberDispatcher()

    // Keyed on Unit, so it runs once per entry into composition; a changing key would overwrite
    // what the user has typed.
    LaunchedEffect(Unit) {
        dispatcher(ISRCScreenAction.SetISRC(currentIsrcValue))
        dispatcher(ValidateISRCScreenPattern(currentIsrcValue))
    }

    // Reports a missing track together with the ids that are present
    LaunchedEffect(Unit) {
        // Checks the track value seen when the effect starts; if the track appears later, the
        // report has already been sent.
        if (track == null) {
            Timber.d("Launched ISRC Picker by id: $trackId")
            Firebase.crashlytics.recordException(NoSuchElementException("Track id: $trackId wasn't found from ${availableTracks.map { it.trackId }}"))
        }
    }

    // Dismissing resets rbState.isrcField and its validation, because that state is shared and
    // would otherwise carry into the next dialog.
    AmuseDialogContent(
        title = stringResource(R.string.release_isrc_lbl_title),
        text = stringResource(R.string.release_isrc_question_lbl_msg),
        onDismissRequest = {
            dispatcher(ISRCScreenAction.UpdateISRCValidation(ValidationModel(true, null)))
            dispatcher(ISRCScreenAction.SetISRC(null))
            dispatcher(NavigationAction.Back)
        },
        onActionClick = {
            track?.let {
                // Sends the raw field value, which may be null, along with release status and
                // original date.
                dispatcher(
                    ValidateAndPickISRCScreenPattern(
                        availableTracks,
                        it,
                        isrc,
                        hasBeenReleased,
                        originalReleaseDate,
                    ),
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // While loading, the spinner replaces the field completely, so no input is
                // possible; any other state, including null, shows the field.
                if (isrcLoading == LoadingState.Loading) {
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
                        CircularProgressIndicator()
                    }
                } else {
                    // isError is true only when a validation model exists and is invalid, so a
                    // null model shows no error. Characters capitalization only asks the soft
                    // keyboard for capitals; it does not uppercase the value.
                    AmuseOutlinedTextField(
                        value = isrc ?: "",
                        isError = !(isrcValidation == null || isrcValidation!!.isValid),
                        supportingText = isrcError.orEmpty(),
                        label = stringResource(R.string.release_isrc_hint_msg),
                        placeholder = stringResource(R.string.release_isrc_hint_msg),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                        ),
                        onValueChange = {
                            dispatcher(ISRCScreenAction.SetISRC(it))
                            dispatcher(ValidateISRCScreenPattern(it))
                        },
                    )
                }
                // Sits outside the if/else, so the gap appears under both the spinner and the
                // field.
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
    )
}
