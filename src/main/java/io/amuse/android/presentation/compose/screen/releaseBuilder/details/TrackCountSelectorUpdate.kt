/*
 * Callable that writes the number of tracks in the release builder's track list into a
 * MutableState each time it runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class TrackCountSelectorUpdate(
    private val result: MutableState<Int>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // An empty track list gives 0.
        result.value = store.state.rbState.trackList.size
    }
}
