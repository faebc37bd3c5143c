/*
 * Each invocation assigns the store's entire current release builder state to the MutableState,
 * rather than a single field of it as the neighbouring selections do.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RbStateSelection(
    private val result: MutableState<RBState?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState
    }
}
