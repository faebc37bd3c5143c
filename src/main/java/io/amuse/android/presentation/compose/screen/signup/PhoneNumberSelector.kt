/*
 * Each invocation copies the signup phone number field state into a Compose MutableState, so
 * anything reading that state sees the latest value.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.signup.SerializableTextFieldState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

private class PhoneNumberSelector(
    private val result: MutableState<SerializableTextFieldState?>,
    private val store: TypedStore<*, *>,
    private val signupState: State<SignupState>,
) : () -> Unit {
    override fun invoke() {
        // The store state is read, but the value comes from the observed signup state.
        val state = store.state as AppState
        signupState.value.let {
            // A missing phone number stays null here; unlike the email and country-name selectors,
            // no empty default is substituted.
            result.value = it.phoneNumber
        }
    }
}
