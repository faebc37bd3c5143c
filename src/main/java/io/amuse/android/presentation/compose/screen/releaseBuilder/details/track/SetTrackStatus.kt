/*
 * Sets a Compose state to the trackStatus of the track matching trackId in the store's
 * release-builder track list, defaulting when the track is absent.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetTrackStatus(
    private val state: MutableState<TrackStatus>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // A track not found for trackId maps to TrackStatus.EMPTY, which keeps the state non-null.
        state.value = trackList.getById(trackId)?.trackStatus ?: TrackStatus.EMPTY
    }
}
