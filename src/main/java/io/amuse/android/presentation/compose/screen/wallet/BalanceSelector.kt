/*
 * Callable that copies walletState.balance from the store's current state into a Compose
 * MutableState, so each invoke pushes the latest balance to readers.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class BalanceSelector(val result: MutableState<Double>, val store: TypedStore<AppState, *>) : () -> Unit {
    override fun invoke() {
        result.value = store.getState().walletState.balance
    }
}
