/*
 * Loads subscription plans from the server, maps them to domain plans and fills each with store
 * prices from the Google Play billing repository. Any error in the chain yields an empty list
 * rather than an error.
 */
package io.amuse.android.domain.interactors.subscription_plan

import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.subscription_plan.SubscriptionPlanDtoMapper
import io.amuse.android.data.network.model.subscription_plan.toSubscriptionPlanDto
import io.amuse.android.domain.model.subscription_plan.SubscriptionPlan
import io.amuse.android.domain.utils.fromMicros
import io.amuse.android.util.extensions.toObservableList
import io.reactivex.Observable

class GetSubscriptionPlansUseCase(
    private val apiService: ApiService,
    private val subscriptionPlanDtoMapper: SubscriptionPlanDtoMapper,
    private val googlePlayBillingRepository: GooglePlayBillingRepository
) {
    fun execute(): Observable<List<SubscriptionPlan>> {
        return apiService.getSubscriptionPlans()
            .map { subscriptionPlanDtoMapper.toDomainList(it.map { dto -> dto.toSubscriptionPlanDto() }) }
            .flatMapIterable { x -> x }
            .map { extendWithGoogleData(it) }
            .toObservableList()
            .onErrorReturnItem(emptyList())
    }

    private fun extendWithGoogleData(plan: SubscriptionPlan): SubscriptionPlan {
        // A plan with a null googleProductId throws here, and onErrorReturnItem then empties the
        // whole result. When the repository has no data for the id, the plan is returned
        // unchanged.
        val productDetails = googlePlayBillingRepository.getSubscriptionData(plan.googleProductId!!) ?: return plan
        return plan.copy(
            priceDisplay = productDetails.priceDisplay,
            introPriceDisplay = productDetails.introPriceDisplay,
            googlePrice = productDetails.price.fromMicros() ?: 0f,
            googleIntroPrice = productDetails.introPrice.fromMicros() ?: 0f
        )
    }
}
