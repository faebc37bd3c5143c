/*
 * Bundles a Hyperwallet user's name, contact details, birth date and address in one data class.
 */
package io.amuse.android.data.network.request_body.wallet.hyperwallet

/**
 * Only middleName, governmentId and address2 may be null; profileType is "INDIVIDUAL" unless
 * another value is passed.
 */
data class HyperwalletUserBody(
    val profileType: String = "INDIVIDUAL",
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val email: String,
    val dob: String,
    val governmentId: String?,
    val address: String,
    val address2: String?,
    val city: String,
    val stateProvince: String,
    val postalCode: String,
    val country: String,
    val phone: String
)
