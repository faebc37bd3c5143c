/*
 * Fetches the current subscription from ApiService and maps it to the domain Subscription; any
 * error is swallowed and replaced by one Subscription with provider NONE, after which the stream
 * ends.
 */
package io.amuse.android.domain.interactors.subscription

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.subscription.SubscriptionDtoMapper
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.SubscriptionProvider
import io.reactivex.Observable

class GetSubscriptionUseCase(
    private val apiService: ApiService,
    private val subscriptionDtoMapper: SubscriptionDtoMapper,
) {

    fun execute(): Observable<Subscription> = apiService.getCurrentSubscription()
        .map(subscriptionDtoMapper::toDomainModel)
        .onErrorReturnItem(Subscription(SubscriptionProvider.NONE))
}
