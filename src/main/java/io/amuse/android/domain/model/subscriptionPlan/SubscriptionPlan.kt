/*
 * Describes one subscription plan as a kotlinx-serializable value holding its prices, currency,
 * optional period and trial length, store product ids, tier and display text. The companion's
 * start() builds a fixed zero-priced FREE-tier plan named Start.
 */
package io.amuse.android.domain.model.subscriptionPlan

import io.amuse.android.domain.model.user.Tier
import kotlinx.serialization.Serializable

/**
 * With a default Json setup, properties that have defaults may be missing from input and take the
 * default value, while the others, even nullable ones, must be present.
 */
@Serializable
data class SubscriptionPlan(
    val id: Long,
    val name: String,
    val price: Double,
    val periodPrice: Double,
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
    val introductoryPrice: IntroductoryPrice?,
    val priceDisplay: String = "",
    val introPriceDisplay: String = "",
    val googlePrice: Float = 0f,
    val googleIntroPrice: Float = 0f,
    val purchasedBefore: Boolean = false,
    val periodDisplay: String = "",
    val selected: Boolean = false,
) {
    companion object {
        /**
         * Sets the nullable period and trialDays to 0 and the nullable ids and country to empty
         * strings instead of null; introductoryPrice is the only field left null.
         */
        fun start(): SubscriptionPlan = SubscriptionPlan(
            id = 0,
            name = "Start",
            price = 0.0,
            periodPrice = 0.0,
            periodPriceDisplay = "",
            currency = "",
            period = 0,
            trialDays = 0,
            appleProductId = "",
            googleProductId = "",
            googleProductIdIntroductory = "",
            bestDeal = false,
            tier = Tier.FREE,
            country = "",
            introductoryPrice = null,
            priceDisplay = "",
            introPriceDisplay = "",
            googleIntroPrice = 0.0f,
            googlePrice = 0.0f,
            purchasedBefore = false,
            periodDisplay = "",
            selected = false,
        )
    }
}
