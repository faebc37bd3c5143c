/*
 * Holds one transfer method as parsed from the network and converts it to the domain model or to
 * the cache entity. Both conversions copy the flat fields directly. The nested limits object is
 * rebuilt field by field, because the DTO, domain and entity each use their own limits type.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod

import com.google.gson.annotations.SerializedName

import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTransferMethodEntity
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTrmLimitsEntity
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMLimits
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus

/**
 * Every field is declared non-null, and the conversions below read limitsAndFee without a null
 * check.
 */
data class HyperwalletTRMDto(

    @SerializedName("active")
    val active: Boolean,

    @SerializedName("external_id")
    val externalId: String, // transferMethodId

    @SerializedName("payee_id")
    val payeeId: String,

    @SerializedName("limits_and_fee")
    val limitsAndFee: HyperwalletTRMLimitsDto,

    @SerializedName("status")
    val status: HyperwalletUserSummaryStatus,

    @SerializedName("type")
    val type: HyperwalletTRMType


) {
    /**
     * minAmount, maxAmount and fee move unchanged from HyperwalletTRMLimitsDto into
     * HyperwalletTRMLimits; status keeps the summary status enum shared with
     * HyperwalletPayeeSummaryDto.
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

    fun toEntity() = HyperwalletTransferMethodEntity(
        active = active,
        externalId = externalId,
        payeeId = payeeId,
        limitsAndFee = HyperwalletTrmLimitsEntity(
            minAmount = limitsAndFee.minAmount,
            maxAmount = limitsAndFee.maxAmount,
            fee = limitsAndFee.fee
        ),
        status = status,
        type = type
    )
}
