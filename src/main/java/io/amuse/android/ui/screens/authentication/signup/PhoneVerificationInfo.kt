/*
 * Pairs a phone number with whether it has been verified.
 */
package io.amuse.android.ui.screens.authentication.signup

data class PhoneVerificationInfo(val isVerified: Boolean, val phone: String)
