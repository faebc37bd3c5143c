/*
 * Shows a year picker for one track's original recording year. It takes the track index from the
 * navigation arguments and reads that track from the current state. Picking a year stores it and
 * navigates back. Dismissing only navigates back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.recordingYear.RBTrackOriginalRecordingYearPicker

class RBOriginalRecordingYearRoute(
    private val dispatcher: (AmuseAction) -> Unit,
    private val rbState: State<RBScreenState>,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The track index is passed as a string route argument; -1 when it is absent.
        val index = entry.arguments?.getString(RBArgs.TRACK_INDEX.value)?.toInt() ?: -1
        // The state is read during composition, so the picker shows the year as it stood when this
        // entry was composed.
        val track = rbState.value.trackList[index]
        val originalYear = track.originalRecordYear

        // The callbacks are remembered, keyed on dispatcher and index, so recomposition hands the
        // picker the same lambdas for the same track.
        RBTrackOriginalRecordingYearPicker(
            currentYear = originalYear,
            onYearSelected = remember(dispatcher, index) {
                { selectedYear: Int ->
                    dispatcher(TrackAction.SetOriginalRecordYear(index, selectedYear))
                    // Back is sent after the year is set, so the update is dispatched before the
                    // screen closes.
                    dispatcher(RBNavigationAction.Back)
                }
            },
            onDismiss = remember(dispatcher) { { dispatcher(RBNavigationAction.Back) } }
        )
    }
}
