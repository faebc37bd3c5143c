/*
 * On each call, writes walletState.latestUpdated from the store's current AppState into the
 * MutableState; since it holds Any?, null is stored as is.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletLatestUpdatedSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        value = (store.state as AppState).walletState.latestUpdated
    }
}
