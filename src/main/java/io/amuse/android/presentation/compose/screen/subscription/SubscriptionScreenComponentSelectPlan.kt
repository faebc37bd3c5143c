/*
 * Plan click handler that turns the chosen plan into a SetSelected action carrying only its tier,
 * and does nothing when the dispatcher is null.
 */
package io.amuse.android.presentation.compose.screen.subscription

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.redux.subscription.SubscriptionAction

private class SubscriptionScreenComponentSelectPlan(private val dispatcher: ((SubscriptionAction) -> Unit)?) :
    (SubscriptionPlan) -> Unit {
    override fun invoke(plan: SubscriptionPlan) {
        dispatcher?.invoke(SubscriptionAction.SetSelected(plan.tier))
    }
}
