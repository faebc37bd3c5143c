/*
 * A () -> Unit callback that copies the current artist id from the store's AppState into a Compose
 * state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetArtistId(
    private val state: MutableState<Long?>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        // Becomes null when artistState holds no artist, and the cast throws if the store's state
        // is not an AppState.
        state.value = (store.state as AppState).artistState.artist?.id
    }
}
