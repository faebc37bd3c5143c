/*
 * Converts transfer methods between the network DTO and the domain HyperwalletTRM in both
 * directions, copying every field one to one. The only structural step is the nested limits
 * object, which is rebuilt as the matching limits type on the other side rather than passed
 * through. The list methods apply the single-item conversions to each element through mapOrEmpty.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRMLimits
import io.amuse.android.domain.utils.mapOrEmpty

class HyperwalletTRMDtoMapper : DomainMapper<HyperwalletTRM, HyperwalletTRMDto> {
    /**
     * Builds a new HyperwalletTRMLimits from the DTO's minAmount, maxAmount and fee. Status and
     * type pass through unchanged, because both sides use the same domain enum types.
     */
    override fun toDomainModel(dataSourceModel: HyperwalletTRMDto): HyperwalletTRM =
        HyperwalletTRM(
            active = dataSourceModel.active,
            externalId = dataSourceModel.externalId,
            payeeId = dataSourceModel.payeeId,
            limitsAndFee = HyperwalletTRMLimits(
                minAmount = dataSourceModel.limitsAndFee.minAmount,
                maxAmount = dataSourceModel.limitsAndFee.maxAmount,
                fee = dataSourceModel.limitsAndFee.fee
            ),
            status = dataSourceModel.status,
            type = dataSourceModel.type,
        )

    override fun fromDomainModel(domainModel: HyperwalletTRM): HyperwalletTRMDto =
        HyperwalletTRMDto(
            active = domainModel.active,
            externalId = domainModel.externalId,
            payeeId = domainModel.payeeId,
            limitsAndFee = HyperwalletTRMLimitsDto(
                minAmount = domainModel.limitsAndFee.minAmount,
                maxAmount = domainModel.limitsAndFee.maxAmount,
                fee = domainModel.limitsAndFee.fee
            ),
            status = domainModel.status,
            type = domainModel.type,
        )

    override fun toDomainList(dataSourceModels: List<HyperwalletTRMDto>): List<HyperwalletTRM> {
        return dataSourceModels.mapOrEmpty(::toDomainModel)
    }

    override fun fromDomainList(domainModels: List<HyperwalletTRM>): List<HyperwalletTRMDto> {
        return domainModels.mapOrEmpty(::fromDomainModel)
    }
}
