/*
 * Each call works out a single password-validity Boolean and writes it into a Compose
 * MutableState, combining a flag from the store with the validation model from
 * signupStateDelegate.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.signup.SignupState
import org.reduxkotlin.TypedStore

private class PasswordIsValidUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>,
) : () -> Unit {
    /**
     * hidePassword is read from the store's own signupState, while isValid comes from
     * signupStateDelegate; for example, hidePassword true yields true even for an invalid model,
     * and false yields the model's isValid, such as false.
     */
    override operator fun invoke() {
        val state = store.state
        // A hidden password is reported as valid; otherwise the validation model decides
        result.value = if (state.signupState
                .hidePassword
        ) true else signupStateDelegate.value.passwordValidationModel.isValid
    }

}
