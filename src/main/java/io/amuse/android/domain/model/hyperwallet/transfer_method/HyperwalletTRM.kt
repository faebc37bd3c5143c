/*
 * Describes one transfer method with its limits, status and type; getMinLimit derives a
 * whole-number minimum.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

data class HyperwalletTRM(
    val active: Boolean,
    val externalId: String,
    val payeeId: String,
    val limitsAndFee: HyperwalletTRMLimits,
    val status: HyperwalletUserSummaryStatus,
    val type: HyperwalletTRMType,
) {
    /**
     * Adds the fee to minAmount, then truncates toward zero: 10.0 plus 2.5 gives 12.
     */
    fun getMinLimit(): Int {
        return (limitsAndFee.minAmount + limitsAndFee.fee).toInt()
    }
}
