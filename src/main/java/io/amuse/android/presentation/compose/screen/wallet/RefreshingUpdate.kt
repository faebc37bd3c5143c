/*
 * Copies walletState.isRefreshing from the store's current state into a Boolean Compose
 * MutableState each time this function object is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RefreshingUpdate(
    private val result: MutableState<Boolean>,
    private val thisDerivedSelectState: TypedStore<AppState, Any>,
) : () -> Unit {

    /**
     * The state is read fresh on each call, not captured when the object is built.
     */
    override fun invoke() {
        result.value = thisDerivedSelectState.state.walletState.isRefreshing
    }

}
