/*
 * Copies worldTimeCalculatorModelList from the store's rbState into a Compose state holder,
 * overwriting it with the store's current list on each invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class WorldTimeCalculatorsUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.worldTimeCalculatorModelList
    }
}
