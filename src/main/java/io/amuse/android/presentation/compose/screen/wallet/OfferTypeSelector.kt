/*
 * Callable that copies the wallet's fast-forward offer type from the store into a Compose
 * MutableState whenever it is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class OfferTypeSelector(val result: MutableState<WalletFastForwardOfferType>, val store: TypedStore<AppState, *>) : () -> Unit {
    override fun invoke() {
        // A null offer type in the store becomes NONE, so the Compose state never holds null.
        result.value = store.getState().walletState.offerType ?: WalletFastForwardOfferType.NONE
    }
}
