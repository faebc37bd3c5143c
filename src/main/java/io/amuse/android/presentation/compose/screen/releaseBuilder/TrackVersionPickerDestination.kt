/*
 * Renders the version picker for one release-builder track, chosen by an index read from the
 * navigation entry. Picking a version dispatches three actions in order: store the version,
 * validate it against the track's other fields, then navigate back. Pressing back dispatches only
 * the navigation action.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackVersion
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.version.RBTrackVersionPicker

// Used when the navigation entry carries no track index argument.
private const val INVALID_TRACK_INDEX = -1

/**
 * Every action goes to the dispatcher, and rbState is read on each composition to find the track.
 */
internal class TrackVersionPickerDestination(
    private val dispatcher: (Any) -> Unit,
    private val rbState: State<RBState>,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(entry: NavBackStackEntry) {
        // The argument is stored as a string and parsed here, so an argument of "2" gives index 2
        // and selects the third track.
        val trackIndex =
            entry.arguments?.getString(RBArgs.TRACK_INDEX.value)?.toInt() ?: INVALID_TRACK_INDEX
        val track = rbState.value.trackList[trackIndex]

        RBTrackVersionPicker(
            trackVersion  = track.trackVersion,
            onVersionPicked  = { newPickedVersion ->
                dispatcher.invoke(TrackAction.SetTrackVersion(trackIndex, newPickedVersion))
                dispatcher.invoke(
                    ValidateTrackVersion(
                        trackVersion = newPickedVersion,
                        remasteredYear = track.remasteredYear,
                        contributorList = track.contributorList,
                        trackIndex = trackIndex
                    )
                )

                dispatcher.invoke(RBNavigationAction.Back)
            },
            onBack  = {
                dispatcher.invoke(RBNavigationAction.Back)
            }
        )
    }

}
