/*
 * Passes the fetched plan list unchanged to the repository's
 * processFetchedSubscriptionsAndAddStart, adding no other step.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan

internal suspend fun SubscriptionPlanRepository.handleFetchedSubscriptions(purchaseList: List<SubscriptionPlan>) {
    processFetchedSubscriptionsAndAddStart(purchaseList)
}
