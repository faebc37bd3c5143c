/*
 * Mirrors the whole nullable email ValidationModel from the store into a Compose MutableState when
 * invoked, keeping every error rather than only the first.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInEmailValidationState(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.authState.emailValidation
    }
}
