/*
 * Copies the trackDuration of the track matching trackId, taken from the store's release-builder
 * track list, into a nullable Long Compose state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetTrackDuration(
    private val state: MutableState<Long?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // When getById finds no track for trackId, the safe call leaves the state null.
        state.value = trackList.getById(trackId)?.trackDuration
    }
}
