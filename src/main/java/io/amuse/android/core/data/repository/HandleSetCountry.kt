/*
 * Clears and revalidates the signup phone number when a country change asks for a reset.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.signup.SerializableTextFieldState
import io.amuse.android.domain.redux.signup.SignupAction

internal fun UserAndAccountRepository.handleSetCountry(action: SignupAction.SetCountry) {
    // Nothing happens on a null current country or an unchanged country.
    if (action.resetPhoneNumber && action.currentCountry != null && action.newCountry != action.currentCountry) {
        dispatchWrapper.dispatch(SignupAction.SetPhoneNumber(SerializableTextFieldState()))
        // Validation runs on an empty field with the new country, so its result matches the
        // cleared number.
        dispatchWrapper.dispatch(
            SignupAction.ValidatePhoneNumber(
                SerializableTextFieldState(),
                action.newCountry,
            ),
        )
    }
}
