/*
 * Copies the payee zip code from the Redux store into a Compose string state on each invocation.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ZipCodeSync(
    private val state: MutableState<String>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        // A null zip code becomes an empty string, because the state is non-null.
        state.value = store.state.hyperwalletPayeeState.zipCode ?: ""
    }
}
