/*
 * Turns a flow of subscription states into a flow of nullable current subscriptions.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.redux.subscription.SubscriptionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRemoteApiUpdatesSubscriptionFlow(
    private val unsafeTransformInlined: Flow<SubscriptionState>,
) : Flow<Subscription?> {

    override suspend fun collect(
        collector: FlowCollector<Subscription?>,
    ) {
        // Each upstream emission yields exactly one downstream emission, and nothing is
        // deduplicated, so identical consecutive subscriptions are delivered again.
        unsafeTransformInlined.collect(
            FetchRemoteApiUpdatesSubscriptionCollector(collector),
        )
    }
}
