/*
 * Describes one subscription plan with prices, a period counted in months, a trial length and
 * store product ids, and derives display helpers from them. The period checks compare the raw
 * nullable value, so a null period is neither yearly nor monthly, while periodOrDefault falls back
 * to 1. Tier defaults to FREE and picks the colour and text resources: tiers other than BOOST and
 * PRO get a default colour and empty strings.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.R
import io.amuse.android.misc.getResColor
import io.amuse.android.misc.getResString
import java.util.Date
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

data class SubscriptionPlanModel(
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
    val bestDeal: Boolean = false,
    val tier: Tier = Tier.FREE,
    val country: String?,
    val googleProductIdTrial: String?,
) {
    val isYearly
        get() = period == 12

    val isMonthly
        get() = period == 1

    /**
     * A null, zero or negative trialDays means no trial.
     */
    val isTrial
        get() = trialDays?.let { it > 0 } ?: false

    fun periodOrDefault() = period ?: 1

    /**
     * With discounts on, this returns the trial product id, which can be null even when
     * googleProductId is set.
     */
    fun getProductId(isAvailableDiscounts: Boolean) = when (isAvailableDiscounts) {
        true -> googleProductIdTrial
        false -> googleProductId
    }


    fun calculateTrialExpirationDate(): Date? {
        return trialDays?.let {
            // Counts from today's UTC date: trialDays 14 gives a date fourteen days ahead, 0 gives
            // today, and null returns null.
            val today = LocalDate(DateTimeZone.UTC)
            today.plusDays(it).toDate()
        }
    }

    fun getColorRes(): Int {
        return when (tier) {
            Tier.BOOST -> getResColor(R.color.turquoise)
            Tier.PRO -> getResColor(R.color.blue_sky)
            else -> getResColor(R.color.nightBlue)
        }
    }

    fun getDescription(): String =
        when (tier) {
            Tier.BOOST -> getResString(R.string.fragment_pricing_boost_description)
            Tier.PRO -> getResString(R.string.fragment_pricing_pro_description)
            else -> ""
        }

    fun getPriceDescription(): String =
        when (tier) {
            Tier.BOOST -> getResString(R.string.remote_strings_fragment_pricing_boost_price_n_description)
            Tier.PRO -> getResString(R.string.remote_strings_fragment_pricing_pro_price_n_description)
            else -> ""
        }
}
