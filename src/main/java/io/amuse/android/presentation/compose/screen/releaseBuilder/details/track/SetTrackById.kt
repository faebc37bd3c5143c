/*
 * Looks up one track by trackId in the store's release-builder track list and publishes it, or
 * null, into a Compose state each time the callback runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetTrackById(
    private val state: MutableState<Track?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // Null when getById finds no match, so readers of the state must handle a missing track.
        state.value = trackList.getById(trackId)
    }
}
