/*
 * Copies the payee city from the Redux store into a Compose string state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class CitySync(
    private val state: MutableState<String>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        // The state cannot hold null, so a missing city is stored as an empty string.
        state.value = store.state.hyperwalletPayeeState.city ?: ""
    }
}
