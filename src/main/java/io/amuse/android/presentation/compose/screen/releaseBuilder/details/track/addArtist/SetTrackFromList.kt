/*
 * Copies one track from the store's track list into a Compose MutableState whenever invoked,
 * picking it by a position fixed at construction.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class SetTrackFromList(
    private val result: MutableState<Track?>,
    private val store: TypedStore<*, *>,
    private val trackIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Because trackIndex never changes, each call rereads the same position, whatever the list
        // now holds there.
        result.value = (store.state as AppState).rbState.trackList[trackIndex]
    }
}
