/*
 * Callable that publishes the wallet's latestUpdated time into a Compose MutableState each time it
 * is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class LatestUpdatedSelector(
    val result: MutableState<Long>,
    val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // The store's instant is converted to epoch milliseconds, so the state holds a plain Long
        // rather than the instant type.
        result.value = store.getState().walletState.latestUpdated.toEpochMilliseconds()
    }
}
