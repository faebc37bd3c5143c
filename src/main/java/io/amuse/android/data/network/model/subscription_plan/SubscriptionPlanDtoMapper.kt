/*
 * Converts subscription plans between the network form and the domain form, copying each field in
 * both directions. The nested introductory price is converted by the injected introductory price
 * mapper, which receives the value as is, null included. Converting a list to domain form first
 * drops every plan that is not yearly. The two list conversions are therefore not inverses, and a
 * round trip can lose entries.
 */
package io.amuse.android.data.network.model.subscription_plan

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.subscription_plan.SubscriptionPlan

/**
 * Maps between [SubscriptionPlanDto] network entity objects and
 * business logic [SubscriptionPlan] model objects.
 */

class SubscriptionPlanDtoMapper(
    private val introductoryPriceDtoMapper: IntroductoryPriceDtoMapper
) : DomainMapper<SubscriptionPlan, SubscriptionPlanDto> {

    /**
     * Every field is copied unchanged except the introductory price, which goes through the nested
     * mapper even when it is null.
     */
    override fun toDomainModel(dataSourceModel: SubscriptionPlanDto): SubscriptionPlan {
        return SubscriptionPlan(
            id = dataSourceModel.id,
            name = dataSourceModel.name,
            price = dataSourceModel.price,
            periodPrice = dataSourceModel.periodPrice,
            periodPriceDisplay = dataSourceModel.periodPriceDisplay,
            currency = dataSourceModel.currency,
            period = dataSourceModel.period,
            trialDays = dataSourceModel.trialDays,
            appleProductId = dataSourceModel.appleProductId,
            googleProductId = dataSourceModel.googleProductId,
            googleProductIdIntroductory = dataSourceModel.googleProductIdIntroductory,
            bestDeal = dataSourceModel.bestDeal,
            tier = dataSourceModel.tier,
            country = dataSourceModel.country,
            introductoryPrice = introductoryPriceDtoMapper.toDomainModel(dataSourceModel.introductoryPrice),
            priceDisplay = dataSourceModel.priceDisplay
        )
    }

    override fun fromDomainModel(domainModel: SubscriptionPlan): SubscriptionPlanDto {
        return SubscriptionPlanDto(
            id = domainModel.id,
            name = domainModel.name,
            price = domainModel.price,
            periodPrice = domainModel.periodPrice,
            priceDisplay = domainModel.priceDisplay,
            periodPriceDisplay = domainModel.periodPriceDisplay,
            currency = domainModel.currency,
            period = domainModel.period,
            trialDays = domainModel.trialDays,
            appleProductId = domainModel.appleProductId,
            googleProductId = domainModel.googleProductId,
            googleProductIdIntroductory = domainModel.googleProductIdIntroductory,
            bestDeal = domainModel.bestDeal,
            tier = domainModel.tier,
            country = domainModel.country,
            introductoryPrice = introductoryPriceDtoMapper.fromDomainModel(domainModel.introductoryPrice)
        )
    }

    /**
     * Only yearly plans are kept.
     * */
    override fun toDomainList(dataSourceModels: List<SubscriptionPlanDto>): List<SubscriptionPlan> {
        return dataSourceModels
            .filter {
                // Keeps a plan only when its period is 12, and a null period is dropped; for
                // periods [12, 1, null], one plan survives.
                it.isYearly()
            }
            .map { toDomainModel(it) }
    }

    override fun fromDomainList(domainModels: List<SubscriptionPlan>): List<SubscriptionPlanDto> {
        return domainModels.map { fromDomainModel(it) }
    }
}
