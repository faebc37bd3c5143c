/*
 * Maps each upstream subscription state to its current subscription and forwards null when the
 * state holds none, so downstream may receive repeated values.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.redux.subscription.SubscriptionState
import kotlinx.coroutines.flow.FlowCollector

class FetchRemoteApiUpdatesSubscriptionCollector(
    private val unsafeFlow: FlowCollector<Subscription?>,
) : FlowCollector<SubscriptionState> {
    override suspend fun emit(value: SubscriptionState) {
        unsafeFlow.emit(value = value.currentSubscription)
    }
}
