/*
 * Copies the first first-name validation error from the signup state, read with the held delegate,
 * into a Compose MutableState; invoking the object just runs update.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class FirstNameErrorSync(
    private val result: MutableState<ValidationError?>,
    private val store: TypedStore<AppState, *>,
    private val signupStateDelegate: State<*>
) : () -> Unit {
    override fun invoke() {
        update()
    }

    /**
     * The result becomes null when the error list is null or empty, through firstOrNull.
     */
    fun update() {
        val state: AppState = store.state
        result.value =
            accountCreationScreenSignupState(signupStateDelegate).firstNameValidationModel.validationErrorList?.firstOrNull()
    }
}
