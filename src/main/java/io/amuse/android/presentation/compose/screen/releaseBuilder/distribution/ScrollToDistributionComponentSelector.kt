/*
 * Each invoke() copies the release-builder actionScrollToDistributionComponent value into the
 * given MutableState, so composables reading it see the current value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ScrollToDistributionComponentSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).rbState.actionScrollToDistributionComponent
    }
}
