package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.model.country.Country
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
        // The list comes from the store's config state, where the signup screen reads it too.
        val state = store.state as AppState
        result.value = state.configState.countriesList
    }
}
