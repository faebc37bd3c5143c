/*
 * Each invocation assigns the release builder's current track list to the MutableState, giving
 * readers the whole list where the track count selection gives only its size.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class TrackListSelection(
    private val result: MutableState<List<Track>>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.trackList
    }
}
