/*
 * Copies the user-country flag of walletState from the store's current AppState into the Boolean
 * MutableState whenever invoked; a state of any other type makes the cast throw.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletUserCountryHyperwalletSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    fun updateResult() {
        result.value = (store.state as AppState).walletState.userCountryHasHyperwallet
    }
}
