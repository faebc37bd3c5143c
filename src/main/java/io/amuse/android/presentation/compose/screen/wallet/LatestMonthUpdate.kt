/*
 * Stores walletState.latestMonthWithStatements from the store's current state into the Compose
 * MutableState each time this function object is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class LatestMonthUpdate(
    private val result: MutableState<Any?>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    /**
     * The store is read on every call, so each invocation picks up the newest state.
     */
    override fun invoke() {
        result.value = thisDerivedSelectState.state.walletState.latestMonthWithStatements
    }

}
