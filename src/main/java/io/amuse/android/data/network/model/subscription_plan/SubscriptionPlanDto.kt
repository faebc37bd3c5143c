/*
 * Carries one subscription plan from the network: prices and display strings, store product ids,
 * tier and an optional introductory price.
 */
package io.amuse.android.data.network.model.subscription_plan

import io.amuse.android.domain.model.user.Tier

/**
 * Data transfer object for a subscription plan.
 */
data class SubscriptionPlanDto(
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
    val introductoryPrice: IntroductoryPriceDto?
) {
    /**
     * True only when period equals 12; for example, 12 gives true, while 1 or null gives false.
     */
    fun isYearly() = period?.let { it == 12 } ?: false
}
