/*
 * Builds an UpgradePromotion from Google subscription data by working out the discount percentage
 * and filling localized resource strings with it, the prices and an optional end date. The JvmName
 * annotation names the Java class that holds these top-level functions.
 */
@file:JvmName("UpgradePromotionKt")

package io.amuse.android.domain.model.upgrade

import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.GoogleSubscriptionData
import io.amuse.android.core.data.repository.googleplaybilling.hasIntroductoryOffer
import io.amuse.android.domain.utils.percentOf
import io.amuse.android.util.DateTimeUtils
import io.amuse.android.util.extensions.getResString
import java.util.Date

/**
 * A null promotion counts as having no introductory offer.
 */
fun hasIntroductoryOffer(promotion: UpgradePromotion?): Boolean {
    return promotion?.hasIntroData ?: false
}

fun createPromotion(
    googleSubscriptionData: GoogleSubscriptionData,
    endDate: Date?
): UpgradePromotion {

    with(googleSubscriptionData) {

        // Here "this" is the GoogleSubscriptionData, so the imported overload for it is called,
        // not the UpgradePromotion one above.
        val hasIntroData = hasIntroductoryOffer(this)
        val originalPriceValue = price
        val discountedPriceValue = this.introPrice
        val priceDisplay = this.priceDisplay
        val introPriceDisplay = this.introPriceDisplay
        val subscriptionPeriodDescription = this.subscriptionPeriodDescription

        // The second argument is the amount saved, which is the original price minus the intro
        // price; for example, 10 and 7 give 3.
        val percentage = percentOf(originalPriceValue, originalPriceValue - discountedPriceValue)

        val promotionTitle =
            getResString(R.string.upgrade_to_premium_discounted_percentage_0).format(percentage)
        val percentDiscountDescription =
            getResString(R.string.upgrade_to_premium_discounted_percentage_description_0).format(
                percentage
            )
        val promotionSubtitle = getResString(R.string.upgrade_to_premium_discounted_subtitle)
        // A null endDate puts an empty string into the date slot of the template instead of
        // failing.
        val promotionDescription = getResString(
            R.string.upgrade_to_premium_discounted_description_0_1,
        ).format(priceDisplay, endDate?.let { DateTimeUtils.getDateFormatted(it, "MMMM d, yyyy") } ?: "")
        val promotionDurationDescription = getResString(
            R.string.upgrade_to_premium_discounted_expired_tutorial_button_0,
        ).format(priceDisplay)

        return UpgradePromotion(
            hasIntroData = hasIntroData,
            priceDisplay = priceDisplay,
            introPriceDisplay = introPriceDisplay,
            percentDiscountDescription = percentDiscountDescription,
            subscriptionPeriod = subscriptionPeriodDescription,
            promotionTitle = promotionTitle,
            promotionSubtitle = promotionSubtitle,
            promotionDescription = promotionDescription,
            promotionDurationDescription = promotionDurationDescription
        )
    }
}

/**
 * The extension and the two-argument function above would share one JVM signature, so this one
 * gets its own JVM name.
 */
@JvmName("createPromotionFor")
fun GoogleSubscriptionData.createPromotion(endDate: Date?) = createPromotion(this, endDate)
