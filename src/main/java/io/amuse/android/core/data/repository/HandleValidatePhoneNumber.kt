/*
 * Hands the phone number text and current country to the repository's setCountryFromPhoneNumber.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.signup.SignupAction

internal suspend fun UserAndAccountRepository.handleValidatePhoneNumber(
    action: SignupAction.ValidatePhoneNumber,
) {
    setCountryFromPhoneNumber(action.phoneNumber.text, action.currentCountry)
}
