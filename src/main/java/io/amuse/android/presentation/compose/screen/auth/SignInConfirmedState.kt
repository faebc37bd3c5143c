/*
 * Copies signupState.confirmed, not an auth-state field, from the store into a Compose
 * MutableState on each invocation.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInConfirmedState(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.signupState.confirmed
    }
}
