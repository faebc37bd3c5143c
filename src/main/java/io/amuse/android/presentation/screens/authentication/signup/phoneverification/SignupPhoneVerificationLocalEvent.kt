/*
 * Events sent to the fragment; UserRoleFetched carries the spectator check result.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification

sealed class SignupPhoneVerificationLocalEvent {
    data class UserRoleFetched(
        val isSpectator: Boolean,
    ) : SignupPhoneVerificationLocalEvent()
}
