package io.amuse.android.data.network.model.hyperwallet.transferMethod

import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletSummaryDto
import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletTRMSummaryDto
import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletTRMSummaryListDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummaryList
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletPayeeSummary
import io.amuse.android.domain.utils.mapOrEmpty

class HyperwalletSummaryDtoMapper : DomainMapper<HyperwalletSummary, HyperwalletSummaryDto> {
    /**
     * Hands each domain summary to fromDomainModel through mapOrEmpty.
     */
    override fun fromDomainList(modelList: List<HyperwalletSummary>): List<HyperwalletSummaryDto> {
        return modelList.mapOrEmpty {
            fromDomainModel(it)
        }
    }

    override fun fromDomainModel(model: HyperwalletSummary): HyperwalletSummaryDto {
        return HyperwalletSummaryDto(
            userProfile = model.userProfile?.let {
                HyperwalletPayeeSummaryDto(
                    email = it.email,
                    token = it.token,
                    country = it.country,
                    stateProvince = it.stateProvince,
                    userToken = it.userToken,
                    status = it.status,
                    type = it.type,
                )
            },
            transferMethods = HyperwalletTRMSummaryListDto(
                model.transferMethods?.data?.map { trm ->
                    HyperwalletTRMSummaryDto(
                        token = trm.token,
                        country = trm.country,
                        stateProvince = trm.stateProvince,
                        status = trm.status,
                        type = trm.type,
                    )
                },
            ),
        )
    }

    override fun toDomainList(entityList: List<HyperwalletSummaryDto>): List<HyperwalletSummary> {
        return entityList.mapOrEmpty {
            toDomainModel(it)
        }
    }

    /**
     * Example: a DTO with a null userProfile and a "data" array of two items becomes a summary
     * with a null profile and a list of two HyperwalletTRMSummary entries. Each entry carries the
     * same token, country, stateProvince, status and type as its DTO, in the same order.
     */
    override fun toDomainModel(entity: HyperwalletSummaryDto): HyperwalletSummary {
        return HyperwalletSummary(
            userProfile = entity.userProfile?.let {
                HyperwalletPayeeSummary(
                    email = it.email,
                    token = it.token,
                    country = it.country,
                    stateProvince = it.stateProvince,
                    userToken = it.userToken,
                    status = it.status,
                    type = it.type,
                )
            },
            transferMethods = HyperwalletTRMSummaryList(
                entity.transferMethods?.data?.map { trm ->
                    HyperwalletTRMSummary(
                        token = trm.token,
                        country = trm.country,
                        stateProvince = trm.stateProvince,
                        status = trm.status,
                        type = trm.type,
                    )
                },
            ),
        )
    }
}
