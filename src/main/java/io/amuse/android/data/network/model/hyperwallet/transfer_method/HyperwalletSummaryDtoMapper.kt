/*
 * Converts a Hyperwallet summary between its network and domain forms by copying field by field:
 * an optional user profile and a holder for the list of transfer methods. Both directions follow
 * the same shape, so each copied value passes through unchanged. The list methods apply the
 * single-model conversion to each entry.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletSummaryDto
import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletTRMSummaryDto
import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletTRMSummaryListDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummaryList
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletPayeeSummaryDto
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletPayeeSummary
import io.amuse.android.domain.utils.mapOrEmpty

class HyperwalletSummaryDtoMapper : DomainMapper<HyperwalletSummary, HyperwalletSummaryDto> {
    /**
     * A null userProfile stays null rather than becoming an empty payee. The DTO already declares
     * status and type with the domain enums, so they are copied as they are.
     */
    override fun toDomainModel(dataSourceModel: HyperwalletSummaryDto): HyperwalletSummary {
        // The transfer method holder is always created, even when the DTO has no transferMethods
        // or no data. In that case the holder receives null, not an empty list: for example, a
        // null transferMethods yields HyperwalletTRMSummaryList(null).
        return HyperwalletSummary(
            userProfile = dataSourceModel.userProfile?.let { userProfile ->
                HyperwalletPayeeSummary(
                    email = userProfile.email,
                    token = userProfile.token,
                    country = userProfile.country,
                    stateProvince = userProfile.stateProvince,
                    userToken = userProfile.userToken,
                    status = userProfile.status,
                    type = userProfile.type
                )
            },
            transferMethods = HyperwalletTRMSummaryList(dataSourceModel.transferMethods?.data?.map { transferMethod ->
                HyperwalletTRMSummary(
                        token = transferMethod.token,
                        country = transferMethod.country,
                        stateProvince = transferMethod.stateProvince,
                        status = transferMethod.status,
                        type = transferMethod.type,
                    )
            })
        )
    }

    override fun fromDomainModel(domainModel: HyperwalletSummary): HyperwalletSummaryDto {
        return HyperwalletSummaryDto(
            userProfile = domainModel.userProfile?.let { userProfile ->
                HyperwalletPayeeSummaryDto(
                    email = userProfile.email,
                    token = userProfile.token,
                    country = userProfile.country,
                    stateProvince = userProfile.stateProvince,
                    userToken = userProfile.userToken,
                    status = userProfile.status,
                    type = userProfile.type
                )
            },
            transferMethods = HyperwalletTRMSummaryListDto(domainModel.transferMethods?.data?.map { transferMethod ->
                HyperwalletTRMSummaryDto(
                    token = transferMethod.token,
                    country = transferMethod.country,
                    stateProvince = transferMethod.stateProvince,
                    status = transferMethod.status,
                    type = transferMethod.type,
                )
            })
        )
    }

    override fun toDomainList(dataSourceModels: List<HyperwalletSummaryDto>): List<HyperwalletSummary> {
        return dataSourceModels.mapOrEmpty {
            toDomainModel(it)
        }
    }

    /**
     * Applies the same per-entry delegation toward the network form, through fromDomainModel.
     */
    override fun fromDomainList(domainModels: List<HyperwalletSummary>): List<HyperwalletSummaryDto> {
        return domainModels.mapOrEmpty {
            fromDomainModel(it)
        }
    }

}
