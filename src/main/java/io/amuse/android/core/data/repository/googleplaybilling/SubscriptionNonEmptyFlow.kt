/*
 * Filters a purchase-list flow so its collectors never receive an empty list. Each collect runs
 * the source through a new SubscriptionNonEmptyCollector wrapping the caller's collector.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionNonEmptyFlow(
    private val source: Flow<List<Purchase>>,
) : Flow<List<Purchase>> {
    override suspend fun collect(collector: FlowCollector<List<Purchase>>) {
        source.collect(
            SubscriptionNonEmptyCollector(
                collector = collector,
            )
        )
    }
}
