/*
 * Copies the wallet's payee refreshing flag from the store into a Compose boolean state whenever
 * invoked, so readers of that state recompose.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class PayeeRefreshingSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        result.value = (store.state as AppState).walletState.isPayeeRefreshing
    }
}
