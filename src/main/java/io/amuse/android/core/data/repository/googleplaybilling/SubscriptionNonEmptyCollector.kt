/*
 * Forwards a purchase list to the wrapped collector only when it has at least one element and
 * silently drops empty lists.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionNonEmptyCollector(
    private val collector: FlowCollector<List<Purchase>>,
) : FlowCollector<List<Purchase>> {
    override suspend fun emit(value: List<Purchase>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
