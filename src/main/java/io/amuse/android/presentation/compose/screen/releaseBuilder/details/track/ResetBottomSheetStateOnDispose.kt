/*
 * Runs as the cleanup of a DisposableEffect. On dispose it reads the latest bottom sheet state
 * and, if a sheet is open, dispatches an action that resets it to Nothing.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.state.TrackScreenBottomSheetState

// Clears any open bottom sheet when the screen leaves composition
class ResetBottomSheetStateOnDispose(
  private val dispatcher: (TrackAction) -> Unit,
  private val bottomSheetStateDelegate: State<TrackScreenBottomSheetState>,
) : DisposableEffectResult {
  override fun dispose() {
    // The state is read at dispose time, so the value is current, not one captured when this
    // object was built.
    val bottomSheetState = bottomSheetStateDelegate.value
    // When the state is already Nothing, no action is sent.
    if (bottomSheetState != TrackScreenBottomSheetState.Nothing) {
        dispatcher(TrackAction.SetTrackScreenBottomSheetState(bottomSheetState = TrackScreenBottomSheetState.Nothing))
    }
  }
}
