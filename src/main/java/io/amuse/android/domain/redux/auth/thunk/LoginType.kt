package io.amuse.android.domain.redux.auth.thunk

/**
 * How the user logs in: with email and password, or with a Google account.
 */
enum class LoginType {
    Normal,
    Google,
}
