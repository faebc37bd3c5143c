/*
 * A serializable transfer-method record whose minLimit adds its limits' minimum amount and fee.
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod

import kotlinx.serialization.Serializable

@Serializable
data class HyperwalletTRM(
    val active: Boolean,
    val externalId: String,
    val payeeId: String,
    val limitsAndFee: HyperwalletTRMLimits,
    val status: HyperwalletUserSummaryStatus,
    val type: HyperwalletTRMType,
) {
    /**
     * toInt truncates toward zero, so minAmount 10.0 plus fee 2.5 gives 12.
     */
    val minLimit: Int
        get() = (limitsAndFee.minAmount + limitsAndFee.fee).toInt()
}
