/*
 * Carries a Facebook account's id, token and email, plus optional profile details, for signup.
 */
package io.amuse.android.ui.screens.authentication.signup

data class SignupFacebookInfo(
    val id: String,
    val token: String,
    val profileLink: String?,
    val firstName: String?,
    val lastName: String?,
    val photoUri: String?,
    val email: String
)
