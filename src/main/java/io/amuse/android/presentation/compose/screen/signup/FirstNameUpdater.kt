/*
 * Each call copies the first name from the current SignupState into a Compose MutableState so
 * composables reading it see the new value.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.signup.SignupState
import org.reduxkotlin.TypedStore

private class FirstNameUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>,
) : () -> Unit {
    /**
     * Reads signupStateDelegate.value at call time, so the latest delegate value is published.
     */
    override operator fun invoke() {
        val state = store.state
        result.value = signupStateDelegate.value.firstName
    }

}
