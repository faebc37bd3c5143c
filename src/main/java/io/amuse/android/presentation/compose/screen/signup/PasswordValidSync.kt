/*
 * Publishes whether the password counts as valid into a Compose MutableState<Boolean>; invoking
 * the object runs update.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class PasswordValidSync(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
    private val signupStateDelegate: State<*>
) : () -> Unit {
    override fun invoke() {
        update()
    }

    /**
     * The hidden flag comes straight from the store, while isValid comes from the delegate's
     * state; hidePassword true with isValid false still gives true.
     */
    fun update() {
        // While the password is hidden it is reported as valid
        result.value =
            if (store.state.signupState.hidePassword) true else accountCreationScreenSignupState(
                signupStateDelegate
            )
                .passwordValidationModel.isValid
    }
}
