/*
 * Each invocation sets the MutableState to the submitting loading state taken from
 * rbStateDelegate, a State of release builder state, instead of from the store's rbState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.util.LoadingState
import org.reduxkotlin.TypedStore

internal class SubmittingLoadingSelection(
    private val result: MutableState<LoadingState?>,
    private val store: TypedStore<AppState, Any>,
    private val rbStateDelegate: State<RBState>
) : () -> Unit {
    override fun invoke() {
        store.state
        // Read from the already selected release builder state instead of the store.
        result.value = rbStateDelegate.value.submittingLoadingState
    }
}
