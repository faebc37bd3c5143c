/*
 * Copies the signup email into a Compose MutableState each time it is invoked, so a store listener
 * keeps the text current.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

internal class SelectEmail(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state
            .let {
                // A null email becomes an empty string, so the non-null String state always has
                // text to show.
                signupStateDelegate.value.email ?: ""
            }
    }
}
