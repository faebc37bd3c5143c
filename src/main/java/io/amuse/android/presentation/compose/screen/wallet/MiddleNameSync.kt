/*
 * Copies the payee middle name from the Redux store into a nullable Compose state, so an absent
 * middle name stays null.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class MiddleNameSync(
    private val state: MutableState<String?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        state.value = store.state.hyperwalletPayeeState.middleName
    }
}
