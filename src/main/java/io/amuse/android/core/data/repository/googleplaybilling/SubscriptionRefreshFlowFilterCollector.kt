/*
 * The filtering step for SubscriptionRefreshFlowFilter: each upstream value is compared with
 * REFRESHING, and any other value, such as DONE, is dropped without reaching downstream.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionRefreshFlowFilterCollector(private val collector: FlowCollector<SubscriptionRefreshHolder>) :
    FlowCollector<SubscriptionRefreshHolder> {
    // Passes on only REFRESHING values
    override suspend fun emit(value: SubscriptionRefreshHolder) {
        if (value == SubscriptionRefreshHolder.REFRESHING) collector.emit(value)
    }
}
