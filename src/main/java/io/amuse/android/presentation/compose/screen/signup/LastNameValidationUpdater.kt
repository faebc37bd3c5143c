/*
 * Callback that copies the whole last-name validation model from the signup State into a mutable
 * result on every invoke, replacing the prior value.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.signup.SignupState
import org.reduxkotlin.TypedStore

private class LastNameValidationUpdater(
    private val result: MutableState<ValidationModel>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>,
) : () -> Unit {
    override fun invoke() {
        store.state
        result.value = signupStateDelegate.value.lastNameValidationModel
    }
}
