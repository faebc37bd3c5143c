/*
 * Each invoke builds an Audiomack connect status from the artist and the music tab's release flag,
 * or writes null when there is no artist.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistAudiomackConnectStatusSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // The state is read once, so both values come from one snapshot.
        val state = store.state as AppState
        val artist = state.artistState.artist
        val hasReleasedInStores = state.musicTabState.hasReleasedInStores()
        result.value =
            if (artist != null) buildAudiomackConnectStatus(artist, hasReleasedInStores) else null
    }
}
