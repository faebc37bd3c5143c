/*
 * Mirrors the wallet's refreshing flag from the store into a Compose boolean state every time it
 * is invoked, and the store's state must be an AppState.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class RefreshingSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        result.value = (store.state as AppState).walletState.isRefreshing
    }
}
