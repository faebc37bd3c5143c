/*
 * Copies the hidePassword flag from the signup state, read through
 * accountCreationScreenSignupState with the held delegate, into a Compose MutableState<Boolean>;
 * invoking the object runs update.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class HidePasswordSync(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
    private val signupStateDelegate: State<*>
) : () -> Unit {
    override fun invoke() {
        update()
    }

    fun update() {
        val state: AppState = store.state
        result.value = accountCreationScreenSignupState(signupStateDelegate).hidePassword
    }
}
