/*
 * Each invoke copies the artist from the store's AppState into a Compose state; a store holding
 * another state type makes the cast throw.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistArtistSelector(
    private val result: MutableState<Artist?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).artistState.artist
    }
}
