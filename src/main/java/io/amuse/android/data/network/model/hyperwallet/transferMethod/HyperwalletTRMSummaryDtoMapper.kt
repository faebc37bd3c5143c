/*
 * Converts transfer-method summaries between the Gson DTO and the domain model, in both
 * directions. Every field is copied one to one, and a null string stays null. Status and type are
 * the same domain types on both sides, so nothing is translated here. The list methods run the
 * matching single-item conversion on each element through mapOrEmpty.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMSummary
import io.amuse.android.domain.utils.mapOrEmpty

class HyperwalletTRMSummaryDtoMapper :
    DomainMapper<HyperwalletTRMSummary, HyperwalletTRMSummaryDto> {
    override fun toDomainModel(entity: HyperwalletTRMSummaryDto) = HyperwalletTRMSummary(
        email = entity.email,
        token = entity.token,
        transferMethodCountry = entity.transferMethodCountry,
        transferMethodCurrency = entity.transferMethodCurrency,
        userToken = entity.userToken,
        status = entity.status,
        type = entity.type
    )

    override fun fromDomainModel(model: HyperwalletTRMSummary) = HyperwalletTRMSummaryDto(
        email = model.email,
        token = model.token,
        transferMethodCountry = model.transferMethodCountry,
        transferMethodCurrency = model.transferMethodCurrency,
        userToken = model.userToken,
        status = model.status,
        type = model.type
    )

    override fun toDomainList(entityList: List<HyperwalletTRMSummaryDto>) =
        entityList.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(modelList: List<HyperwalletTRMSummary>) =
        modelList.mapOrEmpty { fromDomainModel(it) }
}
