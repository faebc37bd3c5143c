package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.Purchase

/**
 * Delegates to processing that also adds the start plan.
 */
private suspend fun SubscriptionPlanRepository.handleFetchedSubscriptions(purchaseList: List<Purchase>) {
    processFetchedSubscriptionsAndAddStart(purchaseList)
}
