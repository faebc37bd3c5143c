/*
 * Each invocation copies the release builder's isReleaseAsap flag from the store's current state
 * into the Boolean MutableState, overwriting the earlier value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ReleaseAsapSelection(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.isReleaseAsap
    }
}
