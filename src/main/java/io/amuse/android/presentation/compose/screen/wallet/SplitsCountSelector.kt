/*
 * Callable that copies walletState.splitsCount from the store's current state into a Compose Int
 * state on each invoke.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SplitsCountSelector(val result: MutableState<Int>, val store: TypedStore<AppState, *>) : () -> Unit {
    override fun invoke() {
        result.value = store.getState().walletState.splitsCount
    }
}
