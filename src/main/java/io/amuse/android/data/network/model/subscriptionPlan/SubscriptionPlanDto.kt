/*
 * Carries one subscription plan as received from the network and converts it into two other
 * shapes. The first is the domain SubscriptionPlan, which keeps the nested introductory price. The
 * second is the cache SubscriptionPlanEntity, which leaves it out. Tier-based computed properties
 * pick a color resource and the strings for pricing screens. A top-level extension checks the
 * current clock to decide whether an introductory offer is running, and every value is computed
 * fresh on each call, with no shared state.
 */
package io.amuse.android.data.network.model.subscriptionPlan

import io.amuse.android.R
import io.amuse.android.data.cache.entity.subscription.SubscriptionPlanEntity
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.util.DateTimeUtils
import io.amuse.android.util.getResColor
import io.amuse.android.util.getResString
import java.util.Date

/**
 * bestDeal defaults to false and tier to Tier.FREE when the constructor omits them; FREE then
 * falls into the else branches of the tier-based getters below.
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
         * True only for a 12-month period; a null period or any other value such as 1 or 6 gives
         * false.
         */
        fun isYearly() = period != null && period == 12

        fun toDomainModel(): SubscriptionPlan {
                return SubscriptionPlan(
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
                        introductoryPrice = introductoryPrice?.toDomainModel(),
                        priceDisplay = priceDisplay,
                )
        }

        /**
         * The entity receives every field except introductoryPrice, so the introductory price is
         * not part of what this method hands to the cache.
         */
        fun toSubscriptionPlanEntity(): SubscriptionPlanEntity {
                return SubscriptionPlanEntity(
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
                )
        }

        /**
         * Resolved through getResColor on every read rather than stored: BOOST gives turquoise,
         * PRO blue_sky, and FREE or any other tier nightBlue.
         */
        val colorRes: Int
                get() = when (tier) {
                        Tier.BOOST -> getResColor(R.color.turquoise)
                        Tier.PRO -> getResColor(R.color.blue_sky)
                        else -> getResColor(R.color.nightBlue)
                }

        /**
         * Tiers other than BOOST and PRO yield an empty string, so callers get no text rather than
         * null for the free tier.
         */
        val description: String
                get() = when (tier) {
                        Tier.BOOST -> getResString(R.string.fragment_pricing_boost_description)
                        Tier.PRO -> getResString(R.string.fragment_pricing_pro_description)
                        else -> ""
                }

        /**
         * Same tier split as description but with the remote pricing strings; other tiers again
         * get an empty string.
         */
        val priceDescription: String
                get() = when (tier) {
                        Tier.BOOST -> getResString(R.string.remote_strings_fragment_pricing_boost_price_n_description)
                        Tier.PRO -> getResString(R.string.remote_strings_fragment_pricing_pro_price_n_description)
                        else -> ""
                }
}

/**
 * Callable on a null plan, which returns false, as does a plan without an introductory price.
 * Otherwise the current time must be strictly after startDate and strictly before the value
 * getDateEndOfDay returns for endDate; a moment exactly equal to startDate counts as outside the
 * offer.
 */
fun SubscriptionPlanDto?.hasIntroductoryOffer(): Boolean {
        // Taken once so both comparisons below use the same instant.
        val date = Date()
        return if (this == null || this.introductoryPrice == null) false else
                date.before(DateTimeUtils.getDateEndOfDay(this.introductoryPrice.endDate)) && date.after(
                        this.introductoryPrice.startDate
                )
}
