/*
 * Callable that copies the release builder's cover art loading state into a MutableState each time
 * it runs. The state is typed Any?, so it accepts whatever value the store holds.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class CoverArtLoadingStateSelectorUpdate(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.coverArtLoadingState
    }
}
