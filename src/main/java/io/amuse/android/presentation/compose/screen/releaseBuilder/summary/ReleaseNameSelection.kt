/*
 * Each invocation copies the release builder's current release name from the store into the String
 * MutableState, overwriting any earlier value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ReleaseNameSelection(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.releaseName
    }
}
