/*
 * Each invocation stores the size of the release builder's track list. For example, a list of
 * three tracks gives 3, and an empty list gives 0.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class TrackCountSelection(
    private val result: MutableState<Int>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.trackList.size
    }
}
