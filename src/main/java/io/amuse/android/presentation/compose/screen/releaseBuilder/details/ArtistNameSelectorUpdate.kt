/*
 * Callable that copies the store's current artist name into a Compose MutableState each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistNameSelectorUpdate(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // When no artist is set, the state gets an empty string.
        result.value = store.state.artistState.artist?.name ?: ""
    }
}
