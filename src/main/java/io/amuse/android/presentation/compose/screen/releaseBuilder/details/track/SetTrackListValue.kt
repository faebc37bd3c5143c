/*
 * Publishes the store's current release-builder track list into a Compose state each time this ()
 * -> Unit callback is called.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetTrackListValue(
    private val state: MutableState<List<Track>>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        // The cast throws a ClassCastException if the store's state is not an AppState.
        state.value = (store.state as AppState).rbState.trackList
    }
}
