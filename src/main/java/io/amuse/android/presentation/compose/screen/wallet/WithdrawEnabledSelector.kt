/*
 * Callable that asks the wallet state whether withdrawal is enabled for the balance held in a
 * separate Compose state, and stores the answer.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class WithdrawEnabledSelector(val result: MutableState<Boolean>, val store: TypedStore<AppState, *>, val balanceState: State<Double>) : () -> Unit {
    override fun invoke() {
        // The balance comes from balanceState, not the store, so if that state is refreshed after
        // this runs, the result reflects the older balance.
        result.value = store.getState().walletState.isWithdrawEnabled(balanceState.value)
    }
}
