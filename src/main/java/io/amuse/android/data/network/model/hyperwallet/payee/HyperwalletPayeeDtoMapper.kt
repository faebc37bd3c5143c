/*
 * Converts payees between the network DTO and the domain model, either singly or as lists. The
 * list methods run every element through the single-item methods, so a change to a field mapping
 * belongs in those two methods only.
 */
package io.amuse.android.data.network.model.hyperwallet.payee

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.utils.mapOrEmpty

/**
 * A domain payee may have a null status, but the DTO field does not accept null. When mapping from
 * domain to network, a missing status is therefore sent as HyperwalletPayeeStatus.NONE.
 */
class HyperwalletPayeeDtoMapper : DomainMapper<HyperwalletPayee, HyperwalletPayeeDto> {
    // network -> domain
    override fun toDomainModel(entity: HyperwalletPayeeDto): HyperwalletPayee = HyperwalletPayee(
        userId = entity.userId,
        externalId = entity.externalId,
        status = entity.status
    )

    // domain -> network
    override fun fromDomainModel(model: HyperwalletPayee): HyperwalletPayeeDto =
        HyperwalletPayeeDto(
            userId = model.userId,
            externalId = model.externalId,
            status = model.status ?: HyperwalletPayeeStatus.NONE
        )

    override fun toDomainList(entityList: List<HyperwalletPayeeDto>): List<HyperwalletPayee> =
        entityList.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(modelList: List<HyperwalletPayee>): List<HyperwalletPayeeDto> =
        modelList.mapOrEmpty { fromDomainModel(it) }
}
