/*
 * Copies walletState.splitsCount from the store's current state into an Int Compose MutableState
 * each time this function object is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class SplitsCountUpdate(
    private val result: MutableState<Int>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    /**
     * The state is read fresh on each call, not captured when the object is built.
     */
    override fun invoke() {
        result.value = thisDerivedSelectState.state.walletState.splitsCount
    }

}
