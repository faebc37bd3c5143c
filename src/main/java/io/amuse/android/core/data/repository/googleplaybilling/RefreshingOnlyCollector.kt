/*
 * Sits between an upstream refresh flow and a downstream collector, dropping non-matching values
 * without suspending, so downstream sees refresh starts in upstream order.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.flow.FlowCollector

// Passes on only REFRESHING states.
internal class RefreshingOnlyCollector(
    private val downstream: FlowCollector<SubscriptionRefreshHolder>
): FlowCollector<SubscriptionRefreshHolder> {
    override suspend fun emit(value: SubscriptionRefreshHolder) {
        if (value == SubscriptionRefreshHolder.REFRESHING) {
            downstream.emit(value)
        }
    }
}
