/*
 * Carries a phone number plus an optional SMS code defaulting to null.
 */
package io.amuse.android.data.network.model.signup

data class PhoneRequestDto(val phone: String, val smsCode: String? = null)
