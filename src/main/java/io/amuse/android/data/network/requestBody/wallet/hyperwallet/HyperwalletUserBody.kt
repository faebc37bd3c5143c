/*
 * Carries the personal details, address and contact data for creating a Hyperwallet user as a
 * request body. Every field is private, so values are set only through the constructor and cannot
 * be read back from Kotlin code.
 */
package io.amuse.android.data.network.requestBody.wallet.hyperwallet

data class 
HyperwalletUserBody(
    private val profileType: String = "INDIVIDUAL",
    private val firstName: String,
    private val middleName: String?,
    private val lastName: String,
    private val email: String,
    private val dob: String,
    private val governmentId: String?,
    private val address: String,
    private val address2: String?,
    private val city: String,
    private val stateProvince: String,
    private val postalCode: String,
    private val country: String,
    private val phone: String
)
