/*
 * Callback that copies the store's current rbState into the given mutable Compose state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class RBScreenSelectRbStateUpdater(
    private val result: MutableState<Any?>,
    private val thisSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    override operator fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // The store state is read fresh on each call, so repeated calls keep result in step with
        // the store.
        this@RBScreenSelectRbStateUpdater.result.value = this@RBScreenSelectRbStateUpdater.thisSelectState.state.rbState
    }

}
