package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

/**
 * Copies the loading flag into the result each time it is invoked. The value comes from the
 * observed signup state, so it follows that state.
 */
private class LoadingStateSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val signupState: State<SignupState>,
) : () -> Unit {
    override fun invoke() {
        // The store state is read, but the value comes from the observed signup state.
        val state = store.state as AppState
        signupState.value.let {
            // The result is non-null, and isLoading is copied as is.
            result.value = it.isLoading
        }
    }
}
