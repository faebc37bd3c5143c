/*
 * Shows a dialog for choosing one track's origin. Choosing an origin dispatches three actions in
 * order: store it, validate it, then navigate back. Dismissing only navigates back. The track is
 * found through the index in the navigation arguments and read from the current state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackOrigin
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.origin.RBTrackOriginPickerDialog

class RBTrackOriginRoute(
    private val dispatcher: (AmuseAction) -> Unit,
    private val rbState: State<RBScreenState>,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val index = entry.arguments?.getString(RBArgs.TRACK_INDEX.value)?.toInt() ?: -1
        val track = rbState.value.trackList[index]
        val origin = track.trackOrigin

        // The dialog opens with the track's current origin already selected.
        RBTrackOriginPickerDialog(
            currentOrigin = origin,
            onTrackSelected = remember(dispatcher, index) {
                { selectedOrigin: TrackOrigin ->
                    dispatcher(TrackAction.SetTrackOrigin(index, selectedOrigin))
                    // Validation receives the selected origin itself, not a value read back from
                    // state, so it never sees the origin from before the update.
                    dispatcher(ValidateTrackOrigin(selectedOrigin, index))
                    // Closing comes last, so both the update and the validation are sent before
                    // the dialog leaves the back stack.
                    dispatcher(RBNavigationAction.Back)
                }
            },
            onDismiss = remember(dispatcher) { { dispatcher(RBNavigationAction.Back) } }
        )
    }
}
