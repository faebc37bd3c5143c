/*
 * Holds a country as received over the network, with every field but dialCode nullable.
 */
package io.amuse.android.data.network.model.country

data class CountryDto(
    val code: String?,
    val name: String?,
    val regionCode: String?,
    val dialCode: Int,
    val isSignupEnabled: Boolean?,
    val isHyperwalletEnabled: Boolean?,
    val isYtContentIdEnabled: Boolean?
)
