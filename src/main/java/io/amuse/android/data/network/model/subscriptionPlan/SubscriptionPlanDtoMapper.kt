package io.amuse.android.data.network.model.subscriptionPlan

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan

class SubscriptionPlanDtoMapper(
        private val introductoryPriceDtoMapper: IntroductoryPriceDtoMapper
) : DomainMapper<SubscriptionPlan, SubscriptionPlanDto> {

    override fun fromDomainList(modelList: List<SubscriptionPlan>): List<SubscriptionPlanDto> {
        return modelList.map { fromDomainModel(it) }
    }

    /**
     * Copies each scalar field by name; the introductory price, which may be null on the model, is
     * passed to the nested mapper as it is.
     */
    override fun fromDomainModel(model: SubscriptionPlan): SubscriptionPlanDto {
        return SubscriptionPlanDto(
                id = model.id,
                name = model.name,
                price = model.price,
                periodPrice = model.periodPrice,
                priceDisplay = model.priceDisplay,
                periodPriceDisplay = model.periodPriceDisplay,
                currency = model.currency,
                period = model.period,
                trialDays = model.trialDays,
                appleProductId = model.appleProductId,
                googleProductId = model.googleProductId,
                googleProductIdIntroductory = model.googleProductIdIntroductory,
                bestDeal = model.bestDeal,
                tier = model.tier,
                country = model.country,
                introductoryPrice = introductoryPriceDtoMapper.fromDomainModel(model.introductoryPrice)
        )
    }

    // Only yearly plans are kept.
    override fun toDomainList(entityList: List<SubscriptionPlanDto>): List<SubscriptionPlan> {
        // A plan whose period is null or 6 is left out, so three input plans with periods 12, 1
        // and 12 give a two-element list in the same order.
        return entityList.filter { it.isYearly() }.map { toDomainModel(it) }
    }

    override fun toDomainModel(entity: SubscriptionPlanDto): SubscriptionPlan {
        return SubscriptionPlan(
                id = entity.id,
                name = entity.name,
                price = entity.price,
                periodPrice = entity.periodPrice,
                periodPriceDisplay = entity.periodPriceDisplay,
                currency = entity.currency,
                period = entity.period,
                trialDays = entity.trialDays,
                appleProductId = entity.appleProductId,
                googleProductId = entity.googleProductId,
                googleProductIdIntroductory = entity.googleProductIdIntroductory,
                bestDeal = entity.bestDeal,
                tier = entity.tier,
                country = entity.country,
                introductoryPrice =
                        introductoryPriceDtoMapper.toDomainModel(entity.introductoryPrice),
                priceDisplay = entity.priceDisplay,
        )
    }
}
