/*
 * Holds the minimum amount, maximum amount and fee as doubles, read by HyperwalletTRM.getMinLimit.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

data class HyperwalletTRMLimits(
    val minAmount: Double,
    val maxAmount: Double,
    val fee: Double,
)
