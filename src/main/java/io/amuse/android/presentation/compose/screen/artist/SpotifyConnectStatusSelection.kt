package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Each call reads the artist and the hasReleasedInStores flag from one captured state snapshot, so
 * both come from the same moment. It then stores buildSpotifyConnectStatus's result, or null when
 * no artist is loaded.
 */
class SpotifyConnectStatusSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        val state = store.state
        val artist = state.artistState.artist
        val hasReleasedInStores = state.musicTabState.hasReleasedInStores()

        result.value = artist?.let { buildSpotifyConnectStatus(it, hasReleasedInStores) }
    }
}
