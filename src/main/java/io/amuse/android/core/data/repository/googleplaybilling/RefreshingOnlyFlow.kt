/*
 * Wraps a refresh-state flow so each collect runs the upstream again through a
 * RefreshingOnlyCollector, forming a cold filter with no buffering of its own.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshingOnlyFlow(
    private val upstream: Flow<SubscriptionRefreshHolder>
): Flow<SubscriptionRefreshHolder> {
    override suspend fun collect(collector: FlowCollector<SubscriptionRefreshHolder>) {
        upstream.collect(RefreshingOnlyCollector(collector))
    }
}
