/*
 * On each invocation, copies the active offer's recoup percentage, which may be null, from the
 * store's wallet state into the given Compose state.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class RecoupPercentageSelector(
    private val result: MutableState<Double?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        result.value = (store.state as AppState).walletState.activeOfferRecoupPercentage
    }
}
