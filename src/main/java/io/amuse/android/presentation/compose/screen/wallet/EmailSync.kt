/*
 * Copies the email from the account state, not the payee state, into a Compose string state.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class EmailSync(
    private val state: MutableState<String>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        // Null becomes an empty string because the state is non-null.
        state.value = store.state.accountState.email ?: ""
    }
}
