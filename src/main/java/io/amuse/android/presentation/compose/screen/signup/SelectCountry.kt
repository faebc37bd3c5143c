/*
 * Writes the signup state's selected country, or null when none is set, into a Compose
 * MutableState each time it is invoked, so a store listener can keep the UI current.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.country.Country
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.signup.SignupState

internal class SelectCountry(
    private val result: MutableState<Country?>,
    private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state
            .let {
                signupStateDelegate.value.country
            }
    }
}
