/*
 * Copies the signup state's phone-number validation model, read through
 * accountCreationScreenSignupState with the held delegate, into a Compose MutableState; invoking
 * the object just runs update.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class PhoneNumberValidationModelSync(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, *>,
    private val signupStateDelegate: State<*>
) : () -> Unit {
    override fun invoke() {
        update()
    }

    /**
     * Unlike the other models this one can be null, and null is stored as it is.
     */
    fun update() {
        val state: AppState = store.state
        result.value =
            accountCreationScreenSignupState(signupStateDelegate).phoneNumberValidationModel
    }
}
