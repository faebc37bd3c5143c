/*
 * Wraps a track and the shared release state as a no-argument callback that dispatches
 * TrackInfoAction.LoadTrackInfo with the current release id and that track's id.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.State

import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.redux.trackInfo.TrackInfoAction

private class LoadTrackInfoAction(
    private val releaseState: State<Release?>,
    private val dispatcher: (Any) -> Unit,
    private val track: TrackDto,
) : () -> Unit {
    override fun invoke() {
        // The release is read when the callback runs, not when it is built; while the state holds
        // null, nothing is dispatched.
        releaseState.value?.let { release ->
            dispatcher(TrackInfoAction.LoadTrackInfo(releaseId = release.id, trackId = track.id))
        }
    }

}
