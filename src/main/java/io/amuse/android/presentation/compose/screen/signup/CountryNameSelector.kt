package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

/**
 * Copies the country name from the observed signup state into a non-null result, so text fields
 * never receive null.
 */
private class CountryNameSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<*, *>,
    private val signupState: State<SignupState>,
) : () -> Unit {
    override fun invoke() {
        // The store state is read, but the value comes from the observed signup state.
        val state = store.state as AppState
        signupState.value.let {
            // A null name becomes "", and "" is also what an empty name gives.
            result.value = it.country?.name.orEmpty()
        }
    }
}
