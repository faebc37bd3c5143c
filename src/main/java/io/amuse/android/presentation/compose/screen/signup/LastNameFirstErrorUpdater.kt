/*
 * Callback that copies the first last-name validation error from the signup State into a mutable
 * result, giving null when the error list is null or empty.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.signup.SignupState
import org.reduxkotlin.TypedStore

private class LastNameFirstErrorUpdater(
    private val result: MutableState<ValidationError?>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>,
) : () -> Unit {
    override fun invoke() {
        store.state
        // Each call overwrites the previous error, so it can also clear it back to null.
        result.value = signupStateDelegate.value.lastNameValidationModel.validationErrorList?.firstOrNull()
    }
}
