package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Same pattern as TrackTitleSelector, reading the track version instead.
 */
class TrackVersionSelector(
    val result: MutableState<TrackVersion?>,
    val store: TypedStore<AppState, *>,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Re-reads the version of the track at this index on every store change
        val value = store.state.rbState.trackList[index].trackVersion
        result.value = value
    }
}
