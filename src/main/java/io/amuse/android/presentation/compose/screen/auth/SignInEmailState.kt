/*
 * Copies the stored email into a Compose MutableState when invoked.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInEmailState(private val result: MutableState<String>, private val store: TypedStore<AppState, Any>) :
    () -> Unit {
    override fun invoke() {
        // A null email becomes an empty string because the target state is non-nullable.
        result.value = store.state.authState.email ?: ""
    }
}
