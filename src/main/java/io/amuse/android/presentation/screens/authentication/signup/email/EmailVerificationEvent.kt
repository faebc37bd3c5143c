/*
 * Two results the email verification screen reacts to, each carrying one Boolean outcome.
 */
package io.amuse.android.presentation.screens.authentication.signup.email

sealed class EmailVerificationEvent {
    data class EmailVerified(val verified: Boolean) : EmailVerificationEvent()
    data class ResendSuccess(val success: Boolean) : EmailVerificationEvent()
}
