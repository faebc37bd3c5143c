/*
 * Links swipe state to removal: TrackListItemContent's onRemove sets the animation target to
 * false, and this check forwards the track id only after that has played out.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi

// Removes the track once it was swiped away and its exit animation has settled.
@OptIn(ExperimentalMaterialApi::class)
fun trackRemoveOnDismiss(
    dismissState: DismissState,
    animationState: MutableTransitionState<Boolean>,
    onTrackRemoveClicked: (Long) -> Unit,
    track: TrackCardDataHolder,
) {
    // A swipe in the other direction never removes the track. Also requiring currentState false
    // and isIdle keeps the item until its exit transition has finished.
    if (dismissState.isDismissed(DismissDirection.EndToStart) &&
        !animationState.currentState &&
        !animationState.targetState &&
        animationState.isIdle
    ) {
        onTrackRemoveClicked(track.trackId)
    }
}
