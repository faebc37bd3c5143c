/*
 * Runs as the cleanup of a DisposableEffect. It reads the latest title when the screen is disposed
 * and dispatches SetTrackTitle for this trackId.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

// Stores the trimmed track title when the screen leaves composition
class SaveTrackTitleOnDispose(
  private val dispatcher: (TrackAction) -> Unit,
  private val trackId: Long,
  private val trackTitleDelegate: State<String>,
) : DisposableEffectResult {
  override fun dispose() {
    val trackTitle = trackTitleDelegate.value
    // Only leading and trailing whitespace is removed: "  Intro " is stored as "Intro", and a
    // title of only spaces is stored as "".
    dispatcher(TrackAction.SetTrackTitle(trackId,trackTitle.trim()))
  }
}
