/*
 * Exposes a flow of nullable subscription DTOs as a flow of domain subscriptions. Each collect
 * starts collecting the source with a fresh SubscriptionMapper that converts every item and
 * forwards it to the caller's collector.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionMappedFlow(
    private val source: Flow<SubscriptionDto?>,
    private val repository: SubscriptionPlanRepository,
) : Flow<Subscription> {
    override suspend fun collect(collector: FlowCollector<Subscription>) {
        source.collect(
            SubscriptionMapper(
                collector = collector,
                repository = repository,
            )
        )
    }
}
