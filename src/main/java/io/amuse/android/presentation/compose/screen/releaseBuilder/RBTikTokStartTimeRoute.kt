/*
 * Shows a dialog for choosing the point in a track where its TikTok clip starts. It reads the
 * saved start time and the track duration, both in milliseconds, from the track chosen by the
 * route's index. The duration sets the largest value that can be picked. Saving stores the start
 * time and navigates back; dismissing only navigates back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.tiktokStartTime.TimeNumberPickerDialog

class RBTikTokStartTimeRoute(
    private val dispatcher: (AmuseAction) -> Unit,
    private val rbState: State<RBScreenState>,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val index = backStackEntry.arguments?.getString(RBArgs.TRACK_INDEX.value)?.toInt() ?: -1
        val initialStartTimeMillis = rbState.value.trackList[index].tikTokStartTimeMillis
        // The track is indexed a second time here. Both values come from the same state snapshot
        // taken during this composition.
        val maxDuration = rbState.value.trackList[index].trackDuration

        // onSave is remembered, keyed on dispatcher and index, so recomposition does not replace
        // it while the dialog shows the same track.
        TimeNumberPickerDialog(
            initialStartTimeMillis = initialStartTimeMillis,
            maxDurationMillis = maxDuration,
            onSave = remember(dispatcher, index) {
                { startTime: Long ->
                    dispatcher(TrackAction.TikTokStartTime(index, startTime))
                    // The start time is dispatched first, so it is recorded before the dialog is
                    // popped.
                    dispatcher(RBNavigationAction.Back)
                }
            },
            onDismiss = remember(dispatcher) { { dispatcher(RBNavigationAction.Back) } }
        )
    }
}
