/*
 * Copies the store's current account state into a Compose state on each call, reading the store at
 * call time so later calls see newer state.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountState
import org.reduxkotlin.TypedStore

private class AccountStateSetter(
    private val result: MutableState<AccountState>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.accountState
    }
}
