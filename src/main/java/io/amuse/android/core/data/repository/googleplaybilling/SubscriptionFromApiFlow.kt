/*
 * Adapts a refresh-state flow into a cold flow of current-subscription results. Each collect
 * subscribes to upstream through a SubscriptionFromApiCollector, so every upstream value triggers
 * one fetch, and the fetches run one after another in the collecting coroutine.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionFromApiFlow(
    private val upstream: Flow<SubscriptionRefreshHolder>,
    private val repository: SubscriptionPlanRepository,
    private val skipError: () -> Boolean,
) : Flow<SubscriptionDto?> {
    override suspend fun collect(collector: FlowCollector<SubscriptionDto?>) {
        upstream.collect(SubscriptionFromApiCollector(collector, repository, skipError))
    }
}
