/*
 * Renders the licensor input for one track inside an animated-visibility block: a text field bound
 * to the licensor state, followed by a fixed cover-song warning box. Edits leave through the
 * dispatcher as TrackAction.SetLicensor instead of writing the state directly. The field's error
 * look comes from the track-origin validation state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.component.AmuseAlertTextBox
import io.amuse.android.presentation.compose.component.textField.AmuseOutlinedTextField

internal class LicensorFieldContent(
        private val clearFocus: () -> Unit,
        private val dispatcher: (TrackAction) -> Unit,
        private val trackId: Long,
        private val licensor: State<String?>,
        private val trackOriginValidationModel: State<ValidationModel?>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val label =
                stringResource(R.string.release_track_lbl_distribution_licensor_title)
        // Only an explicit invalid result marks an error; a null model, or one whose isValid is
        // true or null, shows the field as normal.
        val isError = trackOriginValidationModel.value?.isValid == false
        val keyboardActions = KeyboardActions(onDone = {
            clearFocus()
        })
        // Each keystroke dispatches the whole new text tagged with this trackId. The field shows
        // that text only after the licensor state changes, since its value is read from that
        // state.
        val setLicensor: (String) -> Unit = {
            dispatcher(TrackAction.SetLicensor(trackId, it))
        }
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            AmuseOutlinedTextField(
                    modifier = Modifier.padding(top = 32.dp),
                    value = licensor.value.orEmpty(),
                    label = label,
                    isError = isError,
                    keyboardActions = keyboardActions,
                    onValueChange = setLicensor
            )
            AmuseAlertTextBox(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(R.string.amuse_app_rb_cover_song_warning_message)
            )
        }
    }
}
