/*
 * Each call decides whether sharing is enabled from two sources, the store's release and a
 * separately supplied release state, and publishes the result as a Compose boolean.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ShareLinkEnabledUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>,
    private val releaseDelegate: State<Release?>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // Both conditions must hold: for example, if the store's release has a share link but the
        // delegate's release is null, the result is false.
        result.value =
            store.state.releaseInfoState.release?.shareLink != null &&
            releaseDelegate.value?.isStatusReleased() == true
    }
}
