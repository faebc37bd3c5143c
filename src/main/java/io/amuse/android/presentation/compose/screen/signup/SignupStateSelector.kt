/*
 * Mirrors the whole signup slice of the store into a Compose MutableState whenever it is invoked.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

private class SignupStateSelector(
    private val result: MutableState<SignupState?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException if the store's state is not an AppState.
        val state = store.state as AppState
        // The result type is nullable, so a null signup state is stored unchanged.
        result.value = state.signupState
    }
}
