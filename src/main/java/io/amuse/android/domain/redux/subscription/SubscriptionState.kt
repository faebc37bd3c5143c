/*
 * Holds the subscription screen's immutable state, serializable with kotlinx.serialization:
 * feature lists per tier, the selected tier, errors, view flags, the current subscription and plan
 * templates. With defaults it starts with FREE selected, no errors and no subscription.
 */
package io.amuse.android.domain.redux.subscription

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import kotlinx.serialization.Serializable

/**
 * By default the pro and boost feature lists hold the same TierFeature lists that the features map
 * gives for PRO and BOOST.
 */
@Serializable
data class SubscriptionState(
    val features: Map<Tier, List<TierItem>> = mapOf(
        Tier.FREE to TierFeature.free,
        Tier.BOOST to TierFeature.boost,
        Tier.PRO to TierFeature.pro,
    ),
    val currentlySelectedTier: Tier = Tier.FREE,
    val proFeatures: List<TierItem> = TierFeature.pro,
    val boostFeatures: List<TierItem> = TierFeature.boost,
    val subscriptionReferenceType: SubscriptionReferenceType = SubscriptionReferenceType.Upgrade,
    val snackbarErrorType: SubscriptionSnackbarErrorType? = null,
    val criticalErrors: List<SubscriptionCriticalErrorType> = emptyList(),
    val viewState: SubscriptionViewStates = SubscriptionViewStates(),
    val showConfetti: Boolean = false,
    val currentSubscription: Subscription? = null,
    val subscriptionPlanTemplates: List<SubscriptionPlan> = listOf(SubscriptionPlan.start()),
    val purchaseInProgress: Boolean = false,
    val proToBoostDowngrade: Boolean = false,
) {
    /**
     * With no current subscription the safe call yields null, and null == true is false, so the
     * answer is false.
     */
    fun hasFeature(feature: ItemUpsell) = currentSubscription?.hasFeature(feature) == true
}
