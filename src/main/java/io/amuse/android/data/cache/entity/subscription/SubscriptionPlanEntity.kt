/*
 * Holds one cached subscription plan and copies its fields unchanged into either the network
 * SubscriptionPlanDto or the domain SubscriptionPlan. Nullable fields pass through as null.
 * Neither mapping derives any price or display value, and the parent SubscriptionEntity calls both
 * methods for its currentPlan.
 */
package io.amuse.android.data.cache.entity.subscription

import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier

/**
 * tier defaults to FREE, and a FREE plan makes the parent SubscriptionEntity.isUpgraded false.
 */
data class SubscriptionPlanEntity(
    val id: Long,
    val name: String,
    val price: Double,
    val periodPrice: Double,
    val priceDisplay: String,
    val periodPriceDisplay: String,
    val currency: String,
    val period: Int?,
    val trialDays: Int?,
    val appleProductId: String?,
    val googleProductId: String?,
    val googleProductIdIntroductory: String?,
    val bestDeal: Boolean = false,
    val tier: Tier = Tier.FREE,
    val country: String?,
) {
    /**
     * Fifteen arguments are named in the constructor's own parameter order. Kotlin therefore binds
     * the trailing positional null to the constructor's sixteenth parameter.
     */
    fun convert() = SubscriptionPlanDto(
        id = id,
        name = name,
        price = price,
        periodPrice = periodPrice,
        priceDisplay = priceDisplay,
        periodPriceDisplay = periodPriceDisplay,
        currency = currency,
        period = period,
        trialDays = trialDays,
        appleProductId = appleProductId,
        googleProductId = googleProductId,
        googleProductIdIntroductory = googleProductIdIntroductory,
        bestDeal = bestDeal,
        tier = tier,
        country = country,
        null,
    )

    /**
     * priceDisplay is not passed, and fourteen arguments are named in order. The trailing null
     * therefore binds to the fifteenth parameter of SubscriptionPlan.
     */
    fun toDomainModel() = SubscriptionPlan(
        id = id,
        name = name,
        price = price,
        periodPrice = periodPrice,
        periodPriceDisplay = periodPriceDisplay,
        currency = currency,
        period = period,
        trialDays = trialDays,
        appleProductId = appleProductId,
        googleProductId = googleProductId,
        googleProductIdIntroductory = googleProductIdIntroductory,
        bestDeal = bestDeal,
        tier = tier,
        country = country,
        null,
    )
}
