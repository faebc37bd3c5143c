/*
 * Converts transfer method summaries between the network DTO and the domain HyperwalletTRMSummary
 * by copying each of the seven fields unchanged, with no nested objects to rebuild. Nullable text
 * fields stay null in either direction, because no defaults are applied. The list methods run the
 * single-item conversions over each element through mapOrEmpty.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRMSummary
import io.amuse.android.domain.utils.mapOrEmpty

class HyperwalletTRMSummaryDtoMapper : DomainMapper<HyperwalletTRMSummary, HyperwalletTRMSummaryDto> {
    /**
     * Status and type are passed as the same enum types, so no value translation happens here.
     */
    override fun toDomainModel(dataSourceModel: HyperwalletTRMSummaryDto): HyperwalletTRMSummary =
        HyperwalletTRMSummary(
            email = dataSourceModel.email,
            token = dataSourceModel.token,
            transferMethodCountry = dataSourceModel.transferMethodCountry,
            transferMethodCurrency = dataSourceModel.transferMethodCurrency,
            userToken = dataSourceModel.userToken,
            status = dataSourceModel.status,
            type = dataSourceModel.type,
        )

    override fun fromDomainModel(domainModel: HyperwalletTRMSummary): HyperwalletTRMSummaryDto =
        HyperwalletTRMSummaryDto(
            email = domainModel.email,
            token = domainModel.token,
            transferMethodCountry = domainModel.transferMethodCountry,
            transferMethodCurrency = domainModel.transferMethodCurrency,
            userToken = domainModel.userToken,
            status = domainModel.status,
            type = domainModel.type,
        )

    override fun toDomainList(dataSourceModels: List<HyperwalletTRMSummaryDto>): List<HyperwalletTRMSummary> {
        return dataSourceModels.mapOrEmpty(::toDomainModel)
    }

    override fun fromDomainList(domainModels: List<HyperwalletTRMSummary>): List<HyperwalletTRMSummaryDto> {
        return domainModels.mapOrEmpty(::fromDomainModel)
    }
}
