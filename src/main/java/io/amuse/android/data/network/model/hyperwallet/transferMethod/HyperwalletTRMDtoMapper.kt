/*
 * Converts Hyperwallet transfer-method records between the network DTO and the domain model, in
 * both directions and field by field. The nested limits object is rebuilt as a new instance of the
 * other layer's limits type. Status and type are passed across unchanged. The list methods run the
 * single-item conversion on each element.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMLimits
import io.amuse.android.domain.utils.mapOrEmpty

class HyperwalletTRMDtoMapper : DomainMapper<HyperwalletTRM, HyperwalletTRMDto> {
    /**
     * Reads entity.limitsAndFee directly, so the DTO must carry a limits object; min, max and fee
     * are copied without change.
     */
    override fun toDomainModel(entity: HyperwalletTRMDto) = HyperwalletTRM(
        active = entity.active,
        externalId = entity.externalId,
        payeeId = entity.payeeId,
        limitsAndFee = HyperwalletTRMLimits(
            minAmount = entity.limitsAndFee.minAmount,
            maxAmount = entity.limitsAndFee.maxAmount,
            fee = entity.limitsAndFee.fee
        ),
        status = entity.status,
        type = entity.type
    )

    override fun fromDomainModel(model: HyperwalletTRM) = HyperwalletTRMDto(
        active = model.active,
        externalId = model.externalId,
        payeeId = model.payeeId,
        limitsAndFee = HyperwalletTRMLimitsDto(
            minAmount = model.limitsAndFee.minAmount,
            maxAmount = model.limitsAndFee.maxAmount,
            fee = model.limitsAndFee.fee
        ),
        status = model.status,
        type = model.type
    )

    override fun toDomainList(entityList: List<HyperwalletTRMDto>) =
        entityList.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(modelList: List<HyperwalletTRM>) =
        modelList.mapOrEmpty { fromDomainModel(it) }
}
