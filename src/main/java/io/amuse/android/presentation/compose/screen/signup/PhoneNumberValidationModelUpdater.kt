/*
 * Each call copies phoneNumberValidationModel from the current SignupState into a Compose
 * MutableState typed as Any?, so readers must cast it back.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.signup.SignupState
import org.reduxkotlin.TypedStore

private class PhoneNumberValidationModelUpdater(
    private val result: MutableState<Any?>, private val store: TypedStore<AppState, Any>,
    private val signupStateDelegate: State<SignupState>
) : () -> Unit {
    /**
     * The model comes from signupStateDelegate, not from the store's state.
     */
    override operator fun invoke() {
        var state = store.state
        result.value = signupStateDelegate.value.phoneNumberValidationModel
    }

}
