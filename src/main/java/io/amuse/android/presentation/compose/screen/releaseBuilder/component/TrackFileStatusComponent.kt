/*
 * Shows a track's audio-file upload state as a full-width row, picking one of four row composables
 * from the current TrackStatus. The dispatcher passes the caller's callbacks through unchanged, so
 * upload, stop and remove actions are handled by the caller. The dispatcher also calls
 * onStatusChange whenever the status it receives differs from the one it last saw. LOADING and
 * LOCKED share the progress row, EMPTY and FAILURE both show an upload button, and COMPLETED shows
 * the file name with a delete square.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.track.redux.TrackStatus.COMPLETED
import io.amuse.android.domain.model.track.redux.TrackStatus.EMPTY
import io.amuse.android.domain.model.track.redux.TrackStatus.FAILURE
import io.amuse.android.domain.model.track.redux.TrackStatus.LOADING
import io.amuse.android.domain.model.track.redux.TrackStatus.LOCKED
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.button.AmuseTextButton

/**
 * Holds no upload state of its own: the row shown follows trackStatus directly, so the caller must
 * pass a new status to move between rows.
 */
@Composable
fun TrackFileStatusComponent(
    modifier: Modifier = Modifier,
    trackStatus: TrackStatus,
    progress: Float?,
    fileName: String?,
    onStatusChange: (TrackStatus) -> Unit = {},
    onUploadClick: () -> Unit,
    onStopClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // prevTrackStatus survives recomposition but starts as the current status, so the first
    // composition never fires onStatusChange.
    var prevTrackStatus by remember { mutableStateOf(trackStatus) }
    // Keyed on trackStatus, so a new value is created each time trackStatus changes and
    // newTrackStatus always equals the status just passed in.
    val newTrackStatus by rememberSaveable(trackStatus) { mutableStateOf(trackStatus) }

    // The check runs during composition, so onStatusChange is called synchronously while
    // composing, once per change. For example, EMPTY followed by LOADING makes prevTrackStatus
    // differ from newTrackStatus once, and the callback then gets LOADING.
    if (prevTrackStatus != newTrackStatus) {
        prevTrackStatus = newTrackStatus
        onStatusChange(trackStatus)
    }

    Box(
        modifier = modifier,
        contentAlignment = TopStart
    ) {
        // Each imported status maps to exactly one row. The progress and fileName arguments are
        // only read in the LOADING and COMPLETED branches.
        when (trackStatus) {
            EMPTY -> TrackFileStatusEmptyComponent(
                onUploadClick = onUploadClick,
            )
            LOADING -> TrackFileStatusProgressComponent(
                progress = progress,
                onStopClick = onStopClick
            )
            FAILURE -> TrackStatusFailedComponent(
                onUploadClick = onUploadClick
            )
            COMPLETED -> TrackFileStatusCompletedComponent(
                fileName = fileName.orEmpty(),
                onRemoveClick = onRemoveClick
            )
            // A null progress gives an indeterminate bar with the loading label, and a null
            // onStopClick leaves out the stop area, so a locked track offers no action.
            LOCKED -> TrackFileStatusProgressComponent(
                progress = null,
                onStopClick = null
            )
        }
    }
}

@Composable
fun TrackFileStatusEmptyComponent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onUploadClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        // isEnabled defaults to true, and the dispatcher never overrides it, so the button is
        // disabled only when callers use this composable directly.
        AmuseTextButton(
            enabled = isEnabled,
            leadingIcon = {},
            text = stringResource(id = R.string.amuse_app_audio_file_upload_lbl),
            onClick = onUploadClick
        )
    }
}

@Composable
fun TrackStatusFailedComponent(
    modifier: Modifier = Modifier,
    onUploadClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        // Uses the same upload label as the empty row. Only the error content color marks the
        // failed state, and the tap retries through the same onUploadClick.
        AmuseTextButton(
            leadingIcon = {},
            text = stringResource(id = R.string.amuse_app_audio_file_upload_lbl),
            colors = ButtonDefaults.textButtonColors(contentColor = MixTapeColors.error2),
            onClick = onUploadClick
        )
    }
}

@Composable
fun TrackFileStatusProgressComponent(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    onStopClick: (() -> Unit)? = null,
) {
    // Progress is read as a fraction. For example, 0.427 becomes 42.7, is truncated to 42, and is
    // shown as "42%". Values outside 0 to 1 are not clamped, so 1.5 would show "150%".
    val progressPercentage: String = when (progress) {
        null -> stringResource(id = R.string.core_lbl_status_loading)
        else -> "%d%%".format((progress * 100).toInt())
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(MixTapeColors.onSurfaceMuted3),
        contentAlignment = TopStart
    ) {
        // A non-null progress draws a determinate bar. Otherwise the indicator animates
        // indeterminately. Either way it fills the full 64dp height behind the label.
        if (progress != null) {
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp),
                color = MixTapeColors.onSurfaceMuted3,
                backgroundColor = MixTapeColors.surface2
            )
        } else {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp),
                color = MixTapeColors.onSurfaceMuted3,
                backgroundColor = MixTapeColors.surface2
            )
        }

        // Box stacks its children, so this Row is drawn on top of the progress bar rather than
        // below it.
        Row(
            modifier = Modifier
                .heightIn(min = 64.dp)
                .fillMaxWidth(),
            verticalAlignment = CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.size(24.dp))
            // The weight makes the label take all width left over after the spacers, which pushes
            // the optional stop area to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = progressPercentage,
                color = MixTapeColors.onSurfaceDefault,
                style = amuseTypography().subtitle1,
            )
            Spacer(Modifier.size(8.dp))
            // The 64dp stop area is added only when a stop callback is given, and tapping it calls
            // onStopClick.
            onStopClick?.let {
                Box(
                    modifier = Modifier
                        .size(64.dp),
                    contentAlignment = Center,
                ) {
                    IconButton(
                        onClick = onStopClick,
                    ) {
                    }
                }
            }
        }
    }
}

@Composable
fun TrackFileStatusCompletedComponent(
    modifier: Modifier = Modifier,
    fileName: String,
    onRemoveClick: () -> Unit
) {
    // Uses the same 64dp height, rounded clip and muted background as the progress row, so
    // switching from LOADING to COMPLETED keeps the layout size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(MixTapeColors.onSurfaceMuted3),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(Modifier.size(24.dp))
        // Long file names are limited only by the weighted width, because no line or overflow
        // limit is set here.
        Text(
            modifier = Modifier.weight(1f),
            text = fileName,
            color = MixTapeColors.onSurfaceDefault,
            style = amuseTypography().subtitle2
        )
        Spacer(Modifier.size(8.dp))
        // The whole 64dp square is the tap target for removal, not just the delete icon inside it.
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(colorResource(R.color.almost_black))
                .clickable {
                    onRemoveClick()
                },
            contentAlignment = Center,
        ) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = MixTapeColors.error2,
            )
        }
    }
}
