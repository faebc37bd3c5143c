/*
 * Watches the action bus for two actions. A completed purchase refreshes the subscription upgrade
 * for the bought tier, and a release-builder start opens release creation.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NavigationActivity.observeSubscriptionChanges() {
    actionBus.actionStack.collectLatest { action ->
        if (action is SubscriptionAction.PurchaseCompleted) {
            // A subscription without a current plan counts as the free tier.
            val plan = action.subscription.currentPlan?.tier ?: Tier.FREE
            invalidateSubscriptionUpgrade(plan)
        } else if (action is RBAction.StartReleaseBuilder) {
            startCreateRelease(false)
        }
    }
}
