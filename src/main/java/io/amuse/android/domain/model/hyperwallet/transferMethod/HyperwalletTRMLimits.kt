/*
 * A serializable holder of the minimum, maximum and fee amounts that HyperwalletTRM.minLimit
 * reads.
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod

import kotlinx.serialization.Serializable

@Serializable
data class HyperwalletTRMLimits(val minAmount: Double, val maxAmount: Double, val fee: Double)
