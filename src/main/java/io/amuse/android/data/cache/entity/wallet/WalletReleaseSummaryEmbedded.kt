/*
 * Total and split amounts shared by release and song rows; both default to 0.0.
 */
package io.amuse.android.data.cache.entity.wallet

data class WalletReleaseSummaryEmbedded(
    val total: Double = 0.0,
    val split: Double = 0.0,
)
