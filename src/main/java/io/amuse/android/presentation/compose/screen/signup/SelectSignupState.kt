/*
 * Copies the whole signup state from the store into a Compose MutableState on every invoke, so the
 * screen sees each new signup state.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

internal class SelectSignupState(
    private val result: MutableState<SignupState>,
    private val store: TypedStore<AppState, Any>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state.signupState
    }
}
