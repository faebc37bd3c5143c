/*
 * Each call copies the store's release-info blocking-loading value into a Compose state, so
 * readers see the store as of the last call.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class BlockingLoadingUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // Typed Any?, so any stored value, including null, passes through unchanged.
        result.value =
            store.state.releaseInfoState.blockingLoading
    }
}
