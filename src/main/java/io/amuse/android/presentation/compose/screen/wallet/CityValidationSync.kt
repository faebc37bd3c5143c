/*
 * Copies the payee city validation model from the Redux store into a Compose state. It reads the
 * store state at call time, and a null model is passed through as is.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.core.data.models.ValidationModel
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class CityValidationSync(
    private val state: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        state.value = store.state.hyperwalletPayeeState.cityValidation
    }
}
