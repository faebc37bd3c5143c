/*
 * Carries one introductory subscription price from the network, with its display text, currency
 * and validity window.
 */
package io.amuse.android.data.network.model.subscription_plan

import java.util.Date

data class IntroductoryPriceDto(
    val introductoryPriceId: Int,
    val price: String,
    val period: Int,
    val priceDisplay: String,
    val currency: String,
    val startDate: Date,
    val endDate: Date
)
