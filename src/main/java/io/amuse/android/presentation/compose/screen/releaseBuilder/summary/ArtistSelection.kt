/*
 * Each invocation copies the current artist from the store's artist state, not the release builder
 * state, into the given MutableState, null included.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.model.artist.Artist

internal class ArtistSelection(
    private val result: MutableState<Artist?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.artistState.artist
    }
}
