package io.amuse.android.data.cache.entity.subscription

import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.SubscriptionProvider
import io.amuse.android.domain.model.user.Tier

data class SubscriptionEntity(
    val id: Long,
    val currentPlan: SubscriptionPlanEntity? = null,
    val paidUntil: String? = null,
    val paymentExpiryDate: String? = null,
    val paymentMethod: String? = null,
    val paymentSummary: String? = null,
    val subscriptionProvider: SubscriptionProvider = SubscriptionProvider.GOOGLE,
    val validFrom: String? = null,
    val validUntil: String? = null,
) {
    /**
     * Compares with != against FREE, so a null currentPlan also counts as upgraded: no plan gives
     * null != FREE, which is true.
     */
    val isUpgraded: Boolean
        get() = currentPlan?.tier != Tier.FREE

    /**
     * The DTO gets no id, subscriptionProvider, validFrom or validUntil, so those values are lost
     * if the DTO is mapped back.
     */
    fun convert() = SubscriptionDto(
        currentPlan = currentPlan?.convert(),
        paidUntil = paidUntil,
        paymentExpiryDate = paymentExpiryDate,
        paymentMethod = paymentMethod,
        paymentSummary = paymentSummary,
    )

    /**
     * activePurchases is always an empty list here, and id and validFrom are not carried over.
     */
    fun toDomainModel() = Subscription(
        provider = subscriptionProvider,
        validUntil = validUntil,
        paidUntil = paidUntil,
        currentPlan = currentPlan?.toDomainModel(),
        activePurchases = emptyList(),
    )
}
