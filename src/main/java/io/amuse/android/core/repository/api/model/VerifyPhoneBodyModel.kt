/*
 * Request body pairing a phone number with an SMS code, which may be null.
 */
package io.amuse.android.core.repository.api.model

data class VerifyPhoneBodyModel(
    val phone: String,
    val smsCode: String?,
)
