/*
 * On each call, stores the transfer method from walletState.payeeData in the MutableState, or null
 * when payeeData is null, because the safe call skips it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletTransferMethodSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        value = (store.state as AppState).walletState.payeeData?.transferMethod()
    }
}
