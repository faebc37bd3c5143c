/*
 * Stores walletState.monthlyStatementReleases from the store's current state into the Compose
 * MutableState each time this function object is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class MonthlyReleasesUpdate(
    private val result: MutableState<Any?>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    /**
     * Nothing is cached between calls, so invoke after each dispatch to keep result current.
     */
    override fun invoke() {
        result.value = thisDerivedSelectState.state.walletState.monthlyStatementReleases
    }

}
