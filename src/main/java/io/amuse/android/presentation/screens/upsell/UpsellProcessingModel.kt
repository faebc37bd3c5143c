/*
 * Pairs the user's current subscription with the list of all subscription plans; both are optional
 * and default to null.
 */
package io.amuse.android.presentation.screens.upsell

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto

data class UpsellProcessingModel(
    val currentSubscription: SubscriptionDto? = null,
    val allSubscriptions: List<SubscriptionPlanDto>? = null,
)
