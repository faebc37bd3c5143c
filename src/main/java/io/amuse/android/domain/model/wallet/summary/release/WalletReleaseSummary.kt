/*
 * Total and split default to 0.0, so any field missing from decoded input reads as zero.
 */
package io.amuse.android.domain.model.wallet.summary.release

import kotlinx.serialization.Serializable

@Serializable
data class WalletReleaseSummary(
    val total: Double = 0.0,
    val split: Double = 0.0
)
