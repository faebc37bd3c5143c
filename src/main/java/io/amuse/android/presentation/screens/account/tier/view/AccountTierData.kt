/*
 * Bundles the tier screen's inputs and treats a subscription whose provider is NONE as no
 * subscription.
 */
package io.amuse.android.presentation.screens.account.tier.view

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.SubscriptionProvider
import io.amuse.android.domain.model.subscription_plan.SubscriptionPlan

data class AccountTierData(
    val isUserFrozen: Boolean = false,
    val subscriptionPlans: List<SubscriptionPlan>? = emptyList(),
    val currentSubscription: Subscription? = null
) {
    /**
     * Yields null for a NONE provider and otherwise returns currentSubscription unchanged, which
     * may itself be null.
     */
    val userSubscription: Subscription?
        get() = when (currentSubscription?.provider) {
            SubscriptionProvider.NONE -> null
            else -> currentSubscription
        }
}
