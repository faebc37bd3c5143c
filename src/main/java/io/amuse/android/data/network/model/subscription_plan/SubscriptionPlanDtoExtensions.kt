/*
 * Extensions on the subscription plan DTO: one tells whether the plan's introductory price applies
 * right now, and the other copies the other package's plan, including its nested introductory
 * price, into this package's form.
 */
@file:JvmName("SubscriptionPlanDtoKt")

package io.amuse.android.data.network.model.subscription_plan

import io.amuse.android.util.DateTimeUtils
import java.util.Date

fun SubscriptionPlanDto?.hasIntroductoryOffer(): Boolean {
    val date = Date()
    // False for a null plan or a missing introductory price; otherwise true only when now is
    // strictly after startDate and before the end of endDate's day, so the offer still counts on
    // its last day.
    return if (this == null || this.introductoryPrice == null) false else
        date.before(DateTimeUtils.getDateEndOfDay(this.introductoryPrice.endDate)) && date.after(
            this.introductoryPrice.startDate
        )
}

/**
 * The plan as ApiService returns it, in this package's form; both forms carry the same fields.
 */
fun io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto.toSubscriptionPlanDto() = SubscriptionPlanDto(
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
    introductoryPrice = introductoryPrice?.let {
        IntroductoryPriceDto(
            introductoryPriceId = it.introductoryPriceId,
            price = it.price,
            period = it.period,
            priceDisplay = it.priceDisplay,
            currency = it.currency,
            startDate = it.startDate,
            endDate = it.endDate,
        )
    },
)
