/*
 * Each call recomputes whether the release can be deleted from the store's release-info state and
 * the current owner flag, then publishes it to a Compose state.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class CanBeDeletedUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>,
    private val isOwnerDelegate: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // The owner flag is read only here, so changing it alone has no effect until the next
        // invoke.
        result.value =
            store.state.releaseInfoState.canBeDeleted(allowed = isOwnerDelegate.value)
    }
}
