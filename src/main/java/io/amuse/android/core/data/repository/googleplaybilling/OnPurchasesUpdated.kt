/*
 * Reacts to any purchase update by starting a refresh of the remote subscriptions.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.Purchase

internal suspend fun SubscriptionPlanRepository.onPurchasesUpdated(purchaseList: List<Purchase>) {
    refreshRemoteSubscriptions()
}
