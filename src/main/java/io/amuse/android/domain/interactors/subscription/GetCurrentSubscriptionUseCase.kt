/*
 * Fetches the current subscription from the API and maps it to the domain Subscription.
 */
package io.amuse.android.domain.interactors.subscription

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.subscription.SubscriptionDtoMapper
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.SubscriptionProvider

class GetCurrentSubscriptionUseCase(
    private val apiService: ApiService,
    private val subscriptionDtoMapper: SubscriptionDtoMapper,
) {
    /**
     * Any error from the request or the mapping is replaced by a Subscription with provider NONE,
     * so callers never receive an error.
     */
    fun execute() =
        apiService.getCurrentSubscription().map {
            subscriptionDtoMapper.toDomainModel(it)
        }.onErrorReturnItem(Subscription(SubscriptionProvider.NONE))
}
