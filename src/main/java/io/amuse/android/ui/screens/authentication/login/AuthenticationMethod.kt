/*
 * Sign-in methods a login request can name; only EMAIL prefills anything.
 */
package io.amuse.android.ui.screens.authentication.login

enum class AuthenticationMethod {
    GOOGLE, FACEBOOK, EMAIL
}
