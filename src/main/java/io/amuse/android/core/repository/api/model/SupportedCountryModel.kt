/*
 * One supported country with its code, name, region code and VAT percentage.
 */
package io.amuse.android.core.repository.api.model

data class SupportedCountryModel(val code: String, val name: String, val regionCode: String, val vatPercentage: Double) {
    /**
     * True only for an exact, case-sensitive code of US, GB or CA.
     */
    fun hasBillingAddress() = code == "US" || code == "GB" || code == "CA"
}
