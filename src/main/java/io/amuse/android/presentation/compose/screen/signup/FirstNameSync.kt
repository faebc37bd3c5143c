/*
 * Copies the first name from the signup state, read through accountCreationScreenSignupState with
 * the held delegate, into a nullable Compose MutableState; invoking the object runs update.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class FirstNameSync(
    private val result: MutableState<String?>,
    private val store: TypedStore<AppState, *>,
    private val signupStateDelegate: State<*>
) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        val state: AppState = store.state
        result.value = accountCreationScreenSignupState(signupStateDelegate).firstName
    }
}
