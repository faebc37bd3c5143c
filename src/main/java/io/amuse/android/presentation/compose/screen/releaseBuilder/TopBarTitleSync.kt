package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/** Copies the release builder top bar title from the store into [result]. */
class TopBarTitleSync(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {
    /**
     * This reads the store only when invoked and does not subscribe, so the title is updated only
     * as often as the caller invokes it.
     */
    override fun invoke() {
        result.value = store.state.rbState.tobBarTitle
    }
}
