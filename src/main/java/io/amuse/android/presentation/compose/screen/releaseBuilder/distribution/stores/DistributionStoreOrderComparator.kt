/*
 * Orders distribution stores by ascending `order` value, so callers can sort a store list with
 * `sortedWith` before showing it.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.stores

import io.amuse.android.domain.model.distributionStore.DistributionStore

import kotlin.comparisons.compareValues

class DistributionStoreOrderComparator : Comparator<DistributionStore> {
    override fun compare(o1: DistributionStore, o2: DistributionStore): Int {
        return compareValues(o1.order, o2.order)
    }
}
