package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * Keeps the result in sync with whether the release search is shown in the music tab.
 */
class ReleaseSearchShownUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    /**
     * Reads from the music tab state rather than release info state.
     */
    private fun updateResult() {
        result.value = store.state.musicTabState.releaseSearchIsShown
    }
}
