/*
 * Wraps a refresh-state flow so that collectors receive only REFRESHING values, by routing each
 * upstream value through SubscriptionRefreshFlowFilterCollector.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionRefreshFlowFilter(private val flow: Flow<SubscriptionRefreshHolder>) :
    Flow<SubscriptionRefreshHolder> {
    override suspend fun collect(collector: FlowCollector<SubscriptionRefreshHolder>) {
        flow.collect(SubscriptionRefreshFlowFilterCollector(collector))
    }
}
