/*
 * Holds an email, a postal code and a royalty advance offer id, all strings.
 */
package io.amuse.android.core.repository.api.model

data class WithdrawBodyNoTokenOffer(
    val email: String,
    val postalCode: String,
    val royaltyAdvanceOfferId: String,
)
