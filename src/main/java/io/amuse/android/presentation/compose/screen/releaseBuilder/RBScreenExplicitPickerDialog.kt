/*
 * Renders the explicit-lyrics picker for one track of the release being built. It reads the track
 * index from the navigation entry, looks up that track's explicit type in the state behind
 * rbStateDelegate, and passes the dialog two remembered callbacks: RBScreenExplicitTypeSelected
 * for a choice and RBScreenDismissExplicitPicker for cancel.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.explicitLyrics.RBTrackExplicitLyricsPickerDialog

class RBScreenExplicitPickerDialog(
    private val dispatcher: (Any) -> Unit,
    private val rbStateDelegate: State<Any>,
) {
    @Composable
    operator fun invoke(navEntry: NavBackStackEntry) {
        // Without a track index in the route the index stays -1
        val trackIndex =
            navEntry.arguments?.getString(RBArgs.TRACK_INDEX.value)?.toInt() ?: -1
        val explicitLyricsType =
            rbScreenState(rbStateDelegate).trackList[trackIndex].explicitType
        // Keyed on all three inputs, so the handler is rebuilt only when one of them changes, not
        // on every recomposition.
        val onExplicitTypeSelected = remember(dispatcher, trackIndex, rbStateDelegate) {
            RBScreenExplicitTypeSelected(
                dispatcher,
                trackIndex,
                rbStateDelegate
            )
        }
        val onCancel = remember(dispatcher) { RBScreenDismissExplicitPicker(dispatcher) }
        RBTrackExplicitLyricsPickerDialog(
            explicitType = explicitLyricsType,
            onCancel = onCancel,
            onExplicitTypeSelected = onExplicitTypeSelected,
        )
    }
}
