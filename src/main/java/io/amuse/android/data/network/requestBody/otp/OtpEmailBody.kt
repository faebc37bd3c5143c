/*
 * OTP request body whose send_email flag is true unless set otherwise.
 */
package io.amuse.android.data.network.requestBody.otp

import com.google.gson.annotations.SerializedName

data class OtpEmailBody(
    @SerializedName("send_email") private val sendEmail: Boolean = true,
)
