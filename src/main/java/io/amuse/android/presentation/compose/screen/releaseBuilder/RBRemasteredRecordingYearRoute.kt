/*
 * Shows a year picker for one track's remaster year. Picking a year sends three actions in order:
 * store the year, validate the track version against that year, then navigate back. Dismissing
 * only navigates back. The track is looked up by the index in the navigation arguments.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackVersion
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.recordingYear.RBTrackRemasteredRecordingYearPicker

class RBRemasteredRecordingYearRoute(
    private val dispatcher: (AmuseAction) -> Unit,
    private val rbState: State<RBScreenState>,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The index comes from a string route argument, as in the other track routes.
        val index = entry.arguments?.getString(RBArgs.TRACK_INDEX.value)?.toInt() ?: -1
        val track = rbState.value.trackList[index]
        val remasteredYear = track.remasteredYear

        // The selection callback is also keyed on track, so validation uses this track's version
        // and contributors rather than those from an earlier composition.
        RBTrackRemasteredRecordingYearPicker(
            currentYear = remasteredYear,
            onYearSelected = remember(dispatcher, index, track) {
                { selectedYear: Int ->
                    dispatcher(TrackAction.SetRemasterYear(index, selectedYear))
                    // The captured track is the snapshot from before SetRemasterYear runs. That is
                    // why selectedYear is passed in directly instead of being read from
                    // track.remasteredYear.
                    dispatcher(
                        ValidateTrackVersion(
                            track.trackVersion,
                            selectedYear,
                            track.contributorList,
                            index
                        )
                    )
                    // Navigating back comes last, after both the update and the validation have
                    // been dispatched.
                    dispatcher(RBNavigationAction.Back)
                }
            },
            onDismiss = remember(dispatcher) { { dispatcher(RBNavigationAction.Back) } }
        )
    }
}
