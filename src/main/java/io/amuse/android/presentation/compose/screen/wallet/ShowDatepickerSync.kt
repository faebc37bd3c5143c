/*
 * Copies the payee datepicker visibility flag from the Redux store into a Compose boolean state
 * each time it is invoked as a function.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ShowDatepickerSync(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        state.value = store.state.hyperwalletPayeeState.showDatepicker
    }
}
