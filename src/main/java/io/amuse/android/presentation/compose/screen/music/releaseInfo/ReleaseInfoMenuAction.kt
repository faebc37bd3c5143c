package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.State
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoState
import io.amuse.android.domain.redux.trackInfo.TrackInfoAction

/**
 * Click handler of a track row: asks for the track's info within the shown release. Nothing is
 * dispatched while no release is loaded.
 */
internal class ReleaseInfoMenuAction(
    private val releaseState: State<ReleaseInfoState?>,
    private val dispatcher: (Any) -> Unit,
    private val item: TrackDto,
) : () -> Unit {
    override fun invoke() {
        releaseState.value?.release?.let { release ->
            dispatcher(TrackInfoAction.LoadTrackInfo(releaseId = release.id, trackId = item.id))
        }
    }
}
