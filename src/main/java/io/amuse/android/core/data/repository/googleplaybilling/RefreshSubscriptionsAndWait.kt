package io.amuse.android.core.data.repository.googleplaybilling

/**
 * Runs refreshSubscriptions and returns when that suspend call returns.
 */
private suspend fun SubscriptionPlanRepository.refreshSubscriptionsAndWait() {
    refreshSubscriptions()
}
