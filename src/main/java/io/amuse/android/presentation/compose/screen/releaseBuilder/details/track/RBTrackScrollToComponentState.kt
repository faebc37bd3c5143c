/*
 * Serves as a no-argument callback. Each call reads the store's current AppState and writes the
 * pending actionScrollToComponent of the track with trackId into a MutableState typed Any?.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RBTrackScrollToComponentState(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {

    override fun invoke() = update()

    private fun update() {
        val state = store.state as AppState
        val firstTrack = state.rbState.trackList.getById(trackId)
        // The result is null when getById finds no track, as well as when the track's own value is
        // null.
        result.value = firstTrack?.actionScrollToComponent
    }
}
