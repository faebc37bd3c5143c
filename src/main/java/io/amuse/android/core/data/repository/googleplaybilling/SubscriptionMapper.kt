/*
 * Turns each incoming DTO into a domain subscription and attaches the SKUs of the active Google
 * Play purchases before passing it on.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class SubscriptionMapper(
    private val collector: FlowCollector<Subscription>,
    private val repository: SubscriptionPlanRepository,
) : FlowCollector<SubscriptionDto?> {
    override suspend fun emit(value: SubscriptionDto?) {
        // Takes only the first value of the active-subscriptions flow, once per item, or null if
        // that flow ends empty.
        val activeSubscriptions =
            repository.googlePlayBillingHelper.activeSubscriptions().firstOrNull()
        // A null DTO becomes a subscription on the start plan, so every item emits a value.
        val mappedSubscription = value?.let {
            value.toDomainModel()
        } ?: Subscription(
            currentPlan = SubscriptionPlan.start(),
        )
        // For example, two purchases with one SKU each give a two-entry list.
        val subscriptionWithActiveSubscriptionSkus = mappedSubscription.copy(
            activePurchases = activeSubscriptions?.flatMap { it.skus } ?: listOf(),
        )

        collector.emit(subscriptionWithActiveSubscriptionSkus)
    }
}
