/*
 * Each time this function object is invoked, it copies walletState.payeeData from the store into a
 * non-null Compose MutableState of PayeeData.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class PayeeDataUpdate(
    private val result: MutableState<PayeeData>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    override fun invoke() {
        // Because result cannot hold null, a missing payeeData is stored as a PayeeData built from
        // four nulls.
        result.value = thisDerivedSelectState.state.walletState.payeeData
            ?: PayeeData(null, null, null, null)
    }

}
