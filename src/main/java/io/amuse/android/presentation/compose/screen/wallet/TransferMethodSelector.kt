/*
 * Callable that copies walletState.transferMethod into a Compose state typed Any?, so whatever
 * value the store holds, null included, passes through unchanged.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class TransferMethodSelector(
    val result: MutableState<Any?>,
    val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.getState().walletState.transferMethod
    }
}
