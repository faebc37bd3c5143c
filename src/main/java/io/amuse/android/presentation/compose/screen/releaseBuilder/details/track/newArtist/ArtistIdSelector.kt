/*
 * Reads the current artist's id from the store into a Compose state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class ArtistIdSelector(
    private val result: MutableState<Long?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // The cast assumes the store holds an AppState, and any other state type throws
        // ClassCastException; with no artist set, the state becomes null.
        val state = store.state as AppState
        result.value = state.artistState.artist?.id
    }
}
