/*
 * Delegates straight to the repository's refreshSubscriptions, adding no other step.
 */
package io.amuse.android.core.data.repository.googleplaybilling

internal suspend fun SubscriptionPlanRepository.refreshSubscriptionsAndWait() {
    refreshSubscriptions()
}
