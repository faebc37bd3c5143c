package io.amuse.android.domain.utils

import io.amuse.android.domain.redux.subscription.ItemUpsell

/**
 * The analytics tags of SubscritpionAnalyticsEventsKt, as extensions for Kotlin callers.
 */
fun ItemUpsell?.getUpsellConversionTag(): String = SubscritpionAnalyticsEventsKt.getUpsellConversionTag(this)

fun ItemUpsell?.getUpsellImpressionTag(): String = SubscritpionAnalyticsEventsKt.getUpsellImpressionTag(this)
