/*
 * Holds a total and a split amount, each defaulting to 0.0 when it is not given.
 */
package io.amuse.android.data.network.model.wallet.summary.release

data class WalletReleaseSummaryDto(
    val total: Double = 0.0,
    val split: Double = 0.0,
)
