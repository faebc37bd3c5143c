/*
 * Applies a subscription fetched from the remote API by marking that view successful, setting the
 * refresh holder to DONE, and storing the subscription only when both backends agree.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.model.subscription.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubscriptionPlanRepository.handleSubscription(subscription: Subscription) {
    // withContext returns once the dispatch on the main dispatcher finishes, so the success state
    // is set before the later steps run.
    withContext(Dispatchers.Main) { setRemoteApiSuccess() }

    mutableIsRefreshingRemoteSubscription.value = SubscriptionRefreshHolder.DONE

    if (isAmuseAndGoogleBackendInSync(subscription)) {
        setSubscriptionsAndHandleConfetti(subscription)
    }

    // This runs whether or not the backends were in sync.
    googlePlayBillingHelper.resetUpgradedDuringSession()
}
