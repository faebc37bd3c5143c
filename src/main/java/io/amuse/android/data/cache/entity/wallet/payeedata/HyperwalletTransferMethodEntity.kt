package io.amuse.android.data.cache.entity.wallet.payeedata

import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMLimits
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus

data class HyperwalletTransferMethodEntity(
    val active: Boolean,
    val externalId: String,
    val payeeId: String,
    val limitsAndFee: HyperwalletTrmLimitsEntity,
    val status: HyperwalletUserSummaryStatus,
    val type: HyperwalletTRMType
) {
    /**
     * Flattens the nested limits entity into the domain limits type. The amounts and fee pass
     * through unchanged, with no check that minAmount is at most maxAmount.
     */
    fun toDomain() = HyperwalletTRM(
        active = active,
        externalId = externalId,
        payeeId = payeeId,
        limitsAndFee = HyperwalletTRMLimits(
            minAmount = limitsAndFee.minAmount,
            maxAmount = limitsAndFee.maxAmount,
            fee = limitsAndFee.fee
        ),
        status = status,
        type = type
    )
}
