/*
 * Copies the stored password into a Compose MutableState whenever invoked.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInPasswordState(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        // A null password is shown as an empty string.
        result.value = store.state.authState.password ?: ""
    }
}
