/*
 * Invoked as a function, copies one track's youtubeCIDType from the Redux store's current state
 * into a Compose MutableState typed as Any?.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class YoutubeCidTypeState(
    private val state: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
    private val trackId: Long,
) : () -> Unit {

    override operator fun invoke() {
        val track = store.state.rbState.trackList.getById(trackId)
        // Becomes null when no track matches trackId; the store is read afresh on every call.
        state.value = track?.youtubeCIDType
    }
}
