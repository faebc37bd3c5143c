/*
 * Draws a release-builder track row whose foreground can be swiped left to uncover a red delete
 * action lying behind it. TrackCard builds the display title from the track title and version
 * name. It takes the swipe distance from the measured width of the delete column. It also shifts
 * the foreground by the offset held in dismissState, so that caller-owned state drives both the
 * card's position and whether taps count. getStringFromResHidedDefault turns a TrackVersion into
 * the label used in the title, and getStringExplicitTypeLabel turns an explicit type into a label
 * or null.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.rememberDismissState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.util.debouncedOnClick

import kotlin.math.roundToInt

/**
 * A caller can pass its own dismissState to read or reset the swipe, while the default remembers a
 * new one for this call site. Swiping alone only moves the card to DismissedToStart;
 * onTrackRemoved runs only when the uncovered delete column is tapped.
 */
@Composable
fun TrackCard(
    modifier: Modifier = Modifier,
    title: String,
    version: TrackVersion = TrackVersion.NONE,
    explicitType: TrackExplicitType? = null,
    dismissState: DismissState = rememberDismissState(),
    trackNumber: Int,
    isError: Boolean = true,
    trackDuration: String? = null,
    isDragging: Boolean = false,
    onTrackClicked: () -> Unit,
    onTrackRemoved: () -> Unit,
) {
    // BoxWithConstraints supplies constraints.maxWidth, which serves as the swipe distance until
    // the delete column has been measured.
    BoxWithConstraints(modifier = modifier) {
        val accessibilityLabel = stringResource(id = R.string.amuse_app_track_card_label)
        // Keyed on version, this state is rebuilt whenever a different version arrives, so it
        // holds the current one; nothing in this function writes to it.
        val remixedVersion = remember(version) { mutableStateOf(version) }
        val getVersionName = getStringFromResHidedDefault(remixedVersion.value)
        // getTitle is remembered per title and version name, so a rename or a new version shows.
        val getTitle by remember(title, getVersionName) {
            // For title "Song" and REMIX the text is "Song - " followed by the remix label. A
            // blank title shows the accessibility label instead and ignores the version.
            mutableStateOf(
                if (title.isNotBlank()) {
                    if (getVersionName.isNotBlank()) "$title - $getVersionName"
                    else title
                } else {
                    accessibilityLabel
                }
            )
        }
        // Swipe distance, updated to the measured width of the delete action
        val width = remember {
            // Before the first measurement the dismissed anchor sits at minus the whole width,
            // e.g. -1080f in a 1080 px wide box. Once a 240 px delete column is measured it
            // becomes -240f.
            mutableFloatStateOf(constraints.maxWidth.toFloat())
        }
        // Anchor 0f is the resting position and the negative width is the dismissed one, so only a
        // leftward swipe uncovers the action. The map is rebuilt on each recomposition, which
        // picks up the measured width.
        val swipeableModifier = modifier
            .heightIn(88.dp)
            .fillMaxWidth()
            .swipeable(
                state = dismissState,
                anchors = mutableMapOf(
                    0f to DismissValue.Default,
                    -width.floatValue to DismissValue.DismissedToStart
                ),
                orientation = Orientation.Horizontal,
            )
        // The red Row is emitted first and the ConstraintLayout after it, so the content draws on
        // top and hides the delete action until it slides away.
        Box(modifier = swipeableModifier, contentAlignment = Alignment.CenterEnd) {
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .background(color = MixTapeColors.error2),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // The width is in pixels, the same unit as the swipe anchors and the
                            // offset.
                            width.floatValue = it.size.width.toFloat()
                        }
                        .clickable(onClick = onTrackRemoved)
                        .padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Icon(
                        imageVector = Icons.Default.DeleteOutline,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 4.dp),
                        tint = MixTapeColors.onError,
                    )
                    Text(
                        text = stringResource(id = R.string.dialog_release_track_delete_lbl_title),
                        color = MixTapeColors.onError,
                        style = amuseTypography().subtitle1,
                    )
                }
            }

            // The offset follows dismissState in pixels, so the foreground moves exactly as far as
            // the swipe has gone. Taps are disabled while the card rests at DismissedToStart, so
            // tapping a card with its action uncovered does not open the track.
            val contentModifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 88.dp)
                .offset { IntOffset(dismissState.offset.value.roundToInt(), 0) }
                .background(
                    if (isDragging) MixTapeColors.surface5 else MixTapeColors.surface3,
                )
                .debouncedOnClick(
                    enabled = !dismissState.isDismissed(DismissDirection.EndToStart),
                    onClick = onTrackClicked,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
            ConstraintLayout(
                modifier = contentModifier,
            ) {
                constraintLayoutContent(
                    id = 0,
                    trackNumber = trackNumber,
                    title = title,
                    getTitle = getTitle,
                    isError = isError,
                    version = explicitType,
                    trackDuration = trackDuration,
                )
            }
        }
    }
}

/**
 * NONE maps to an empty string, which the isNotBlank check in TrackCard treats as no version, so
 * no " - " suffix is added. Each other listed version reads its own string resource.
 */
@Composable
private fun getStringFromResHidedDefault(version: TrackVersion): String =
    when (version) {
        TrackVersion.NONE -> ""
        TrackVersion.REMIX -> stringResource(R.string.release_track_version_remix)
        TrackVersion.INSTRUMENTAL -> stringResource(R.string.release_track_version_instrumental)
        TrackVersion.RADIO_EDIT -> stringResource(R.string.release_track_version_radio_edit)
        TrackVersion.ACOUSTIC_VERSION -> stringResource(R.string.release_track_version_acoustic)
        TrackVersion.REMASTERED -> stringResource(R.string.release_track_version_remastered)
        TrackVersion.EXTENDED -> stringResource(R.string.release_track_version_extended)
        TrackVersion.DEMO -> stringResource(R.string.release_track_version_demo)
        TrackVersion.A_CAPPELLA -> stringResource(R.string.release_track_version_acapella)
        TrackVersion.FREESTYLE -> stringResource(R.string.release_track_version_freestyle)
        TrackVersion.LIVE -> stringResource(R.string.release_track_version_live)
        TrackVersion.KARAOKE -> stringResource(R.string.release_track_version_karaoke)
    }

/**
 * Only EXPLICIT and CLEAN get a label; null and any other type return null, leaving a caller with
 * no text to show.
 */
@Composable
internal fun getStringExplicitTypeLabel(type: TrackExplicitType?) =
    when (type) {
        TrackExplicitType.EXPLICIT -> stringResource(id = R.string.core_lbl_explicit)
        TrackExplicitType.CLEAN -> stringResource(id = R.string.release_track_explicit_lbl_clean_title)
        else -> null
    }
