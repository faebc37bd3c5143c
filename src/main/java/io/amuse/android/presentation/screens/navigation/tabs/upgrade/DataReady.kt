/*
 * Holds the googleReady flag together with an optional SubscriptionPlanDto as one value.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import io.amuse.android.data.network.model.subscription_plan.SubscriptionPlanDto

data class DataReady(
    val googleReady: Boolean,
    val subscriptionPlan: SubscriptionPlanDto?,
)
