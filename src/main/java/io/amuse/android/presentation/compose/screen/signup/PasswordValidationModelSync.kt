/*
 * Copies the signup state's password validation model, read through
 * accountCreationScreenSignupState with the held delegate, into a Compose MutableState; invoking
 * the object just runs update.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class PasswordValidationModelSync(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, *>,
    private val signupStateDelegate: State<*>
) : () -> Unit {
    override fun invoke() {
        update()
    }

    /**
     * Each call replaces the held value with the whole current model.
     */
    fun update() {
        val state: AppState = store.state
        result.value = accountCreationScreenSignupState(signupStateDelegate).passwordValidationModel
    }
}
