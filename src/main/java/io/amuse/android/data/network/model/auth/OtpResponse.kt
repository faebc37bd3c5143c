package io.amuse.android.data.network.model.auth

/**
 * DTO to hold the response of sending otp
 *
 * @param otpId The id of the sent otp
 * @param success Boolean to say if the request was successful
 */
data class OtpResponse(
    val otpId: Long,
    val success: Boolean
)
