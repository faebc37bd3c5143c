/*
 * Turns possibly absent introductory price DTOs into domain prices, field by field. Both type
 * parameters are nullable, so a missing offer passes through as null.
 */
package io.amuse.android.data.network.model.subscription_plan

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.subscription_plan.IntroductoryPrice

class IntroductoryPriceDtoMapper : DomainMapper<IntroductoryPrice?, IntroductoryPriceDto?> {

    /**
     * A null DTO yields null instead of throwing; otherwise each field is copied unchanged, dates
     * included.
     */
    override fun toDomainModel(dto: IntroductoryPriceDto?): IntroductoryPrice? {
        return dto?.let {
            IntroductoryPrice(
                it.introductoryPriceId,
                it.price,
                it.period,
                it.priceDisplay,
                it.currency,
                it.startDate,
                it.endDate,
            )
        }
    }

    override fun fromDomainModel(price: IntroductoryPrice?): IntroductoryPriceDto {
        TODO("Not yet implemented")
    }

    /**
     * Nulls keep their positions: [dto, null] maps to [price, null], so the result is the same
     * size as the input.
     */
    override fun toDomainList(dataSourceModels: List<IntroductoryPriceDto?>): List<IntroductoryPrice?> {
        return dataSourceModels.map { toDomainModel(it) }
    }

    override fun fromDomainList(domainModels: List<IntroductoryPrice?>): List<IntroductoryPriceDto> {
        return domainModels.map { fromDomainModel(it) }
    }
}
