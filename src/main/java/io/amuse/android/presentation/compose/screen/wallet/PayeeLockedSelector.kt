/*
 * Callable that sets a Compose Boolean state from the payee status held in the store's wallet
 * state each time it runs.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class PayeeLockedSelector(
    val result: MutableState<Boolean>,
    val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // True only when the status equals LOCKED; any other status value, null included, yields
        // false.
        result.value = store.getState().walletState.payeeStatus == HyperwalletPayeeStatus.LOCKED
    }
}
