/*
 * Copies walletState.isPayeeLocked from the store's current AppState into the Boolean MutableState
 * each time it is invoked, overwriting the earlier value.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletPayeeLockedSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        value = (store.state as AppState).walletState.isPayeeLocked
    }
}
