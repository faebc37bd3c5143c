/*
 * Turns each incoming refresh holder into one current-subscription fetch, which runs through
 * ApiCallHandler with the shared fetch error handler, and forwards the result downstream; the
 * result may be null.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.utils.ApiCallHandler
import kotlinx.coroutines.flow.FlowCollector

// Fetches the current subscription for every refresh signal and emits it.
internal class SubscriptionFromApiCollector(
    private val downstream: FlowCollector<SubscriptionDto?>,
    private val repository: SubscriptionPlanRepository,
    private val skipError: () -> Boolean
): FlowCollector<SubscriptionRefreshHolder> {
    /**
     * The holder's value is ignored. A new request object is built for each emission, and this
     * call suspends until downstream accepts the DTO.
     */
    override suspend fun emit(value: SubscriptionRefreshHolder) {
        val dto = ApiCallHandler<SubscriptionDto?>(
            { CurrentSubscriptionRequest(repository, skipError)() },
            subscriptionFetchErrorHandler(skipError, repository)
        )
        downstream.emit(dto)
    }
}
