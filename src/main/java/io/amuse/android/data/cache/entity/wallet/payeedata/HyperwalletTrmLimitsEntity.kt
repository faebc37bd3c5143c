/*
 * Minimum amount, maximum amount and fee as doubles, which the transfer-method entity copies into
 * its domain limits.
 */
package io.amuse.android.data.cache.entity.wallet.payeedata

data class HyperwalletTrmLimitsEntity(
    val minAmount: Double,
    val maxAmount: Double,
    val fee: Double,
)
