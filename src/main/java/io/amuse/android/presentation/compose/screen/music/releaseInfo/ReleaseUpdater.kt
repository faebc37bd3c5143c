/*
 * Each call copies the release held in the store's release-info state into a Compose state.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseUpdater(
    private val result: MutableState<Release?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // When the store holds no release, the state is set to null as well, which clears any
        // release published earlier.
        result.value = store.state.releaseInfoState.release
    }
}
