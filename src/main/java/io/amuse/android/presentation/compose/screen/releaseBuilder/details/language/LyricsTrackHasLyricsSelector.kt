/*
 * On each call, finds the track with the given id in the release builder's track list and writes
 * its hasLyrics flag into a Compose state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class LyricsTrackHasLyricsSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {

    override fun invoke() {
        // If no track matches the id, the elvis fallback writes false, so the state always holds a
        // plain Boolean.
        result.value = (store.state as AppState).rbState.trackList.getById(trackId)?.hasLyrics ?: false
    }
}
