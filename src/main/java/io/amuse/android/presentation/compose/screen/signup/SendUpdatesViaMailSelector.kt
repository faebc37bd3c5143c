package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

/**
 * Copies the mail updates opt-in flag from the observed signup state into the result each time it
 * is invoked, with no change to its value.
 */
private class SendUpdatesViaMailSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val signupState: State<SignupState>,
) : () -> Unit {
    override fun invoke() {
        // The store state is read, but the value comes from the observed signup state.
        val state = store.state as AppState
        signupState.value.let {
            result.value = it.sendUpdatesViaMail
        }
    }
}
