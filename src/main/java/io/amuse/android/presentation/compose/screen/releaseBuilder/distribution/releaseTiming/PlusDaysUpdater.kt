/*
 * Copies rbState.plusDays from the store into a Compose state holder, reading the store again on
 * each invocation and overwriting the previous value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class PlusDaysUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.plusDays
    }
}
