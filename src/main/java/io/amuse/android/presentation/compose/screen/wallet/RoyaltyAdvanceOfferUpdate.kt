/*
 * Stores the wallet's royaltyAdvanceOffer value into the Compose MutableState each time this
 * function object is invoked, reading from the store's current state.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RoyaltyAdvanceOfferUpdate(
    private val result: MutableState<Any?>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    /**
     * If wallet is null, the safe call yields null and null is stored.
     */
    override fun invoke() {
        result.value = thisDerivedSelectState.state.walletState.wallet?.royaltyAdvanceOffer
    }

}
