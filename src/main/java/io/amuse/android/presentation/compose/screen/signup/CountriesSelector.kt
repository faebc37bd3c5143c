package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

/**
 * Copies the country list from the observed signup state into the result on each call. A null list
 * is passed on as null, not as an empty list.
 */
private class CountriesSelector(
    private val result: MutableState<List<Country>?>,
    private val store: TypedStore<*, *>,
    private val signupState: State<SignupState>
) : () -> Unit {

    override fun invoke() {
        // The store state is read, but the value comes from the observed signup state.
        val state = store.state as AppState
        signupState.value.let {
            result.value = it.countries
        }
    }
}
