/*
 * Pairs a backend subscription plan with its price text from Google Play billing.
 */
package io.amuse.android.ui.screens.upsell

import io.amuse.android.core.repository.api.model.SubscriptionPlanModel

data class GoogleSubscriptionPlanModel(
    val subscriptionPlanModel: SubscriptionPlanModel,
    val googlePlayBillingPriceDisplay: String,
)
