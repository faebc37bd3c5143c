/*
 * Copies one track's hasLyrics flag from the store's release-builder track list into a Compose
 * boolean state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class HasLyricsStateUpdater(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // A track missing from the list and a null flag both yield false, so this state never
        // holds null.
        state.value = trackList.getById(trackId)?.hasLyrics ?: false
    }
}
