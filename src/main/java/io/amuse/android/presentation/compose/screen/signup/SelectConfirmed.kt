/*
 * Copies the confirmed flag from the signup state delegate into a Compose MutableState on each
 * invoke, so a store listener can refresh the UI with the current value.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

internal class SelectConfirmed(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state
            .let {
                signupStateDelegate.value.confirmed
            }
    }
}
