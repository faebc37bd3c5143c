/*
 * Serves as a no-argument callback. Each call reads the store's current AppState and writes the
 * ISRC of the track with trackId into a Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RBTrackIsrcState(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {

    override fun invoke() = update()

    private fun update() {
        val state = store.state as AppState
        val firstTrack = state.rbState.trackList.getById(trackId)
        // The result is null both when getById finds no track and when that track's isrc is itself
        // null.
        result.value = firstTrack?.isrc
    }
}
