/*
 * Login request carrying email, password and captcha, tagged LoginType.Normal.
 */
package io.amuse.android.domain.redux.auth.thunk

data class NormalLogin(val email: String, val password: String, val captcha: String) :
    BaseLoginType(
        LoginType.Normal
    )
