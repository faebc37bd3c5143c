package io.amuse.android.data.network.model.auth

/**
 * The body of verifying an otp code
 * @param code The otp code the user entered
 */
data class OtpVerifyBody(val code: String)
