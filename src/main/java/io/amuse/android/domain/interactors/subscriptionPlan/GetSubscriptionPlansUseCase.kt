/*
 * Loads subscription plans from the API and fills each plan with its price from Google Play
 * billing. Plans are mapped to domain objects, handled one by one, then gathered back into a list.
 * Any failure yields an empty list.
 */
package io.amuse.android.domain.interactors.subscriptionPlan

import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDtoMapper
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.utils.fromMicros
import io.amuse.android.util.extension.toObservableList

class GetSubscriptionPlansUseCase(
    private val apiService: ApiService,
    private val subscriptionPlanDtoMapper: SubscriptionPlanDtoMapper,
    private val googlePlayBillingHelper: GooglePlayBillingHelper,
) {
    /**
     * flatMapIterable splits the mapped list so each plan can be extended on its own before
     * toObservableList gathers the results again.
     */
    fun execute() =
        apiService.getSubscriptionPlans()
            .map { subscriptionPlanDtoMapper.toDomainList(it) }
            .flatMapIterable { it }
            .map { extendWithGoogleData(it) }
            .toObservableList()
            .onErrorReturnItem(emptyList())

    private fun extendWithGoogleData(plan: SubscriptionPlan): SubscriptionPlan {
        // A plan with no billing data for its product id is kept unchanged.
        val subscriptionData = googlePlayBillingHelper.getSubscriptionData(plan.googleProductId) ?: return plan
        // If fromMicros returns null, googlePrice falls back to 0f, but priceDisplay still takes
        // the billing value.
        return plan.copy(
            priceDisplay = subscriptionData.priceDisplay,
            googlePrice = subscriptionData.price.fromMicros() ?: 0f,
        )
    }
}
