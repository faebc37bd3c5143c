/*
 * Carries a Google account's id, token and email, with optional name and photo.
 */
package io.amuse.android.ui.screens.authentication.signup

data class SignupGoogleInfo(
    val id: String,
    val token: String,
    val firstName: String?,
    val lastName: String?,
    val photoUri: String?,
    val email: String,
)
