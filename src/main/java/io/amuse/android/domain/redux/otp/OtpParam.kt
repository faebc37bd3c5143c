package io.amuse.android.domain.redux.otp

import kotlinx.serialization.Serializable

/**
 * The flow that asked for the one-time password.
 */
@Serializable
enum class OtpParam {
    LOGIN,
    SETTINGS,
    SIGN_UP,
}
