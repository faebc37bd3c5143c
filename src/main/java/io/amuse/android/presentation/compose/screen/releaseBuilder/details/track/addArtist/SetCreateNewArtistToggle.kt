/*
 * Copies the store's create-new-artist toggle flag into a Compose Boolean MutableState whenever
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class SetCreateNewArtistToggle(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        // The store's state must be an AppState, or the cast throws ClassCastException.
        result.value = (store.state as AppState).rbState.createNewArtistToggle
    }
}
