/*
 * Turns the subscription data received over the network into a domain Subscription, or into a
 * SubscriptionEntity for the cache. The domain mapping keeps only the provider, the valid-until
 * and paid-until values and the current plan. The entity mapping keeps every field except plan.
 */
package io.amuse.android.data.network.model.subscription

import com.google.gson.annotations.SerializedName
import io.amuse.android.data.cache.entity.subscription.SubscriptionEntity
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.SubscriptionProvider

/**
 * Every field is nullable with a default, except the provider, which is read from JSON key
 * "provider" and defaults to GOOGLE when the constructor gets no value for it.
 */
data class SubscriptionDto(
    val currentPlan: SubscriptionPlanDto? = null,
    val paidUntil: String? = null,
    val paymentExpiryDate: String? = null,
    val paymentMethod: String? = null,
    val paymentSummary: String? = null,
    val plan: SubscriptionPlanDto? = null,
    @SerializedName("provider")
    val subscriptionProvider: SubscriptionProvider = SubscriptionProvider.GOOGLE,
    val validFrom: String? = null,
    val validUntil: String? = null,
) {

    /**
     * This is true for every provider except APPLE, so GOOGLE and NONE both count as editable.
     */
    fun isSubscriptionEditable() = subscriptionProvider != SubscriptionProvider.APPLE

    /**
     * The payment fields, plan and validFrom are dropped here, and currentPlan stays null when the
     * network sent none.
     */
    fun toDomainModel() = Subscription(
        subscriptionProvider,
        validUntil,
        paidUntil,
        currentPlan?.toDomainModel()
    )

    /**
     * The first constructor argument is always 0L, and only currentPlan is converted to a plan
     * entity, so plan is not stored.
     */
    fun toSubscriptionEntity() = SubscriptionEntity(
        0L,
        this.currentPlan?.toSubscriptionPlanEntity(),
        this.paidUntil,
        this.paymentExpiryDate,
        this.paymentMethod,
        this.paymentSummary,
        this.subscriptionProvider,
        this.validFrom,
        this.validUntil
    )
}
