/*
 * Mirrors the remixedMyself flag of one track, found by trackId in the store's release-builder
 * track list, into a Boolean Compose state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetRemixedMyself(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // The elvis fallback keeps the state non-null: a track absent from trackList reads as
        // false.
        state.value = trackList.getById(trackId)?.remixedMyself ?: false
    }
}
