/*
 * Writes the email ValidationModel from the signup state delegate into a Compose MutableState on
 * every invoke, so store updates reach the email field's validation display.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.core.data.models.ValidationModel

internal class SelectEmailValidationModel(
    private val result: MutableState<ValidationModel>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state
            .let {
                signupStateDelegate.value.emailValidationModel
            }
    }
}
