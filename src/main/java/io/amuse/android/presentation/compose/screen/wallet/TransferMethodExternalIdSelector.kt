/*
 * Copies the transfer method's external id from the store into Compose state on each invocation.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class TransferMethodExternalIdSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // The safe call yields null when no transfer method is set.
        result.value = (store.state as AppState).walletState.transferMethod?.externalId
    }
}
