/*
 * Converts between the domain Subscription and SubscriptionDto in both directions, handing the
 * plan conversion to the injected SubscriptionPlanDtoMapper. Only the provider, validUntil and
 * currentPlan are carried either way.
 */
package io.amuse.android.data.network.model.subscription

import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDtoMapper
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.SubscriptionProvider

class SubscriptionDtoMapper(
    private val subscriptionPlanDtoMapper: SubscriptionPlanDtoMapper
) : DomainMapper<Subscription, SubscriptionDto> {
    /**
     * A null domain provider becomes NONE, not the DTO's GOOGLE default. paidUntil, the payment
     * fields, validFrom and plan stay null in the result.
     */
    override fun fromDomainModel(model: Subscription) = SubscriptionDto(
        subscriptionProvider = model.provider ?: SubscriptionProvider.NONE,
        validUntil = model.validUntil,
        currentPlan = model.currentPlan?.let(subscriptionPlanDtoMapper::fromDomainModel)
    )

    override fun toDomainModel(entity: SubscriptionDto) = Subscription(
        provider = entity.subscriptionProvider,
        validUntil = entity.validUntil,
        currentPlan = entity.currentPlan?.let(subscriptionPlanDtoMapper::toDomainModel)
    )

}
