/*
 * Shows a bottom-sheet dialog that lists each origin from TrackOrigin.getAvailable() as a radio
 * button with a title and a description, under a header with a title and a remix subtitle. The
 * current origin is only shown as checked. A tap hands the chosen origin to
 * originSelectedCallback, and dismissing either the dialog or its header calls dismissCallback.
 * This code does not close the dialog after a pick, so the caller must do that.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.origin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetDialog
import io.amuse.android.presentation.compose.component.bottomSheetDialog.HeaderDescriptionSurfaceTemplate
import io.amuse.android.presentation.compose.component.selectors.RadioButtonWithTextAndDescriptionComponent

@Composable
fun RBTrackOriginPickerDialog(
    modifier: Modifier = Modifier,
    origin: TrackOrigin? = null,
    originSelectedCallback: (TrackOrigin) -> Unit,
    dismissCallback: () -> Unit
) {
    // This is fetched again on every recomposition, and its order sets the order of the radio
    // buttons.
    val origins = TrackOrigin.getAvailable()

    BottomSheetDialog(
        modifier = modifier,
        onDismiss = dismissCallback
    ) {
        HeaderDescriptionSurfaceTemplate(header = stringResource(id = R.string.release_track_origin_lbl_title),
            description = stringResource(R.string.release_track_origin_lbl_remix_subtitle),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            onDismiss = dismissCallback) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                for (trackOrigin in origins) {
                    val title = trackOrigin.getResString()
                    val description = trackOrigin.getStringDescriptionFromRes()
                    // checked uses equality with origin, so a null origin leaves every button
                    // unchecked. The already-checked option stays clickable and sends the same
                    // value again.
                    RadioButtonWithTextAndDescriptionComponent(
                        text = title,
                        description = description,
                        checked = trackOrigin == origin,
                        onClick = { originSelectedCallback(trackOrigin) })
                    // A spacer follows every option, the last one included, so 24dp of space is
                    // left below the list.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}
