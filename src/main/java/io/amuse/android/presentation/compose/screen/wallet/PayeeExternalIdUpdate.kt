/*
 * Each call sets the MutableState to the external id of the payee's transfer method, read from the
 * store's current wallet state.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class PayeeExternalIdUpdate(
    private val result: MutableState<String?>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    override fun invoke() {
        // The value is null if payeeData is null or if transferMethod() returns null;
        // transferMethod() is not called when payeeData is null.
        result.value = thisDerivedSelectState.state.walletState.payeeData?.transferMethod()?.externalId
    }

}
