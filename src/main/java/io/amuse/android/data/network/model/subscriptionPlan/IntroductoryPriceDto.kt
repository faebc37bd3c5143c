/*
 * Carries an introductory price with all seven fields non-null and copies them one-to-one into an
 * IntroductoryPrice.
 */
package io.amuse.android.data.network.model.subscriptionPlan

import io.amuse.android.domain.model.subscriptionPlan.IntroductoryPrice
import java.util.Date

data class IntroductoryPriceDto(
    val introductoryPriceId: Int,
    val price: String,
    val period: Int,
    val priceDisplay: String,
    val currency: String,
    val startDate: Date,
    val endDate: Date
) {
    /**
     * The fields are passed by position, so their order must match the IntroductoryPrice
     * constructor.
     */
    fun toDomainModel() = IntroductoryPrice(
        introductoryPriceId,
        price,
        period,
        priceDisplay,
        currency,
        startDate,
        endDate
    )
}
