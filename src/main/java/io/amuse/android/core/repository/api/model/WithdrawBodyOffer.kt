/*
 * Holds only a royalty advance offer id, with no email or postal code.
 */
package io.amuse.android.core.repository.api.model

data class WithdrawBodyOffer(
    val royaltyAdvanceOfferId: String,
)
