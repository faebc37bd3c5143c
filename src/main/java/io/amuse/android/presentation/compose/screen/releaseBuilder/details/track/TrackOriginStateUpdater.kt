/*
 * Copies one track's origin from the store's release-builder track list into a nullable Compose
 * state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class TrackOriginStateUpdater(
    private val state: MutableState<TrackOrigin?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // An absent track and a track with no origin both store null.
        state.value = trackList.getById(trackId)?.trackOrigin
    }
}
