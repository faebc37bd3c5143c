/*
 * Each invocation copies the release builder's cover art file name into the MutableState. A null
 * name becomes an empty string, so the state never holds null.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class CoverArtFileNameSelection(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.coverArtFileName ?: ""
    }
}
