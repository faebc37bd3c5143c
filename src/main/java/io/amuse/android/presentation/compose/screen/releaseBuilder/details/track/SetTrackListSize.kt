/*
 * Writes the number of tracks in the store's release-builder track list into an Int Compose state
 * whenever it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetTrackListSize(
    private val state: MutableState<Int>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        // An empty trackList yields 0.
        state.value = (store.state as AppState).rbState.trackList.size
    }
}
