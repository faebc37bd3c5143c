/*
 * Maps introductory prices between domain and DTO form, one by one or list by list. Null is
 * allowed on both sides, and an element that cannot be mapped becomes null.
 */
package io.amuse.android.data.network.model.subscriptionPlan

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.subscriptionPlan.IntroductoryPrice

class IntroductoryPriceDtoMapper : DomainMapper<IntroductoryPrice?, IntroductoryPriceDto?> {

    /**
     * The output has the same size and order as the input, and nulls stay in place.
     */
    override fun fromDomainList(modelList: List<IntroductoryPrice?>): List<IntroductoryPriceDto?> {
        return modelList.map { fromDomainModel(it) }
    }

    /**
     * Every field is forced non-null, and the resulting NullPointerException is caught, so a null
     * model or any missing field gives null. For example, a price whose currency is null returns
     * null rather than a partial DTO.
     */
    override fun fromDomainModel(model: IntroductoryPrice?): IntroductoryPriceDto? {
        return try {
            IntroductoryPriceDto(
                model!!.introductoryPriceId!!,
                model.price!!,
                model.period!!,
                model.priceDisplay!!,
                model.currency!!,
                model.startDate!!,
                model.endDate!!
            )
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Like fromDomainList, this keeps the size and order, and null entries stay null.
     */
    override fun toDomainList(entityList: List<IntroductoryPriceDto?>): List<IntroductoryPrice?> {
        return entityList.map { toDomainModel(it) }
    }

    override fun toDomainModel(entity: IntroductoryPriceDto?): IntroductoryPrice? {
        // Any other DTO is copied field by field, because its fields are already non-null.
        if (entity == null) return null
        return IntroductoryPrice(
            entity.introductoryPriceId,
            entity.price,
            entity.period,
            entity.priceDisplay,
            entity.currency,
            entity.startDate,
            entity.endDate
        )
    }

}
