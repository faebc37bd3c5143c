/*
 * Acts as a function object that copies the preSetupDone flag from the observed signup state into
 * a mutable Compose state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.signup.SignupState

import org.reduxkotlin.TypedStore

internal class SyncPreSetupDone(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>,
    private val signupState: State<SignupState>,
) : () -> Unit {

    override fun invoke() {
        val currentState = store.state
        // Each call overwrites result with the current flag, so repeated calls keep it in step
        // with signup state.
        result.value = signupState.value.preSetupDone
    }
}
