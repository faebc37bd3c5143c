/*
 * Renders one release-details track as a TrackCard inside an AnimatedVisibilityScope. The card
 * gets a shadow while dragged, and the duration is formatted only when known. A click reports the
 * track id. Remove only sets the shared animation target to false, and trackRemoveOnDismiss waits
 * for that before it removes the track.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.screen.releaseBuilder.component.TrackCard

/**
 * The ExperimentalMaterialApi opt-in is required because DismissState comes from Material's
 * experimental swipe-to-dismiss API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AnimatedVisibilityScope.TrackListItemContent(
    isDragging: Boolean,
    track: TrackCardDataHolder,
    index: Int,
    dismissState: DismissState,
    onTrackClicked: (trackId: Long) -> Unit,
    animationState: MutableTransitionState<Boolean>,
) {
    // The shown number is index plus one, not track.trackNumber, so position 0 displays as 1. The
    // shadow is chained through then, so cards that are not being dragged keep only the padding.
    TrackCard(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .then(if (isDragging) Modifier.shadow(elevation = 10.dp) else Modifier),
        trackName = track.title,
        version = track.version,
        explicitType = track.explicitType,
        dismissState = dismissState,
        trackNumber = index + 1,
        duration = track.duration?.formatMilliseconds(),
        invalid = !track.isValid,
        isDragging = isDragging,
        onClick = { onTrackClicked(track.trackId) },
        onRemove = { animationState.targetState = false },
    )
}
