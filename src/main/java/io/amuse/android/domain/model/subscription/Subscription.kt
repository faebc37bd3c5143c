/*
 * Holds a user's subscription state and answers feature, editability and upgrade checks from its
 * provider and current plan tier.
 */
package io.amuse.android.domain.model.subscription

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.redux.subscription.ItemUpsell
import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val provider: SubscriptionProvider? = null,
    val validUntil: String? = null,
    val paidUntil: String? = null,
    val currentPlan: SubscriptionPlan? = null,
    val activePurchases: List<String> = emptyList()
) {
    /**
     * Compares the current plan's tier with each tier included for the item; with no plan, the
     * tier compared is null.
     */
    fun hasFeature(itemUpsell: ItemUpsell) = itemUpsell.includedInTiers.any { it == currentPlan?.tier }
    /**
     * A missing provider also counts as editable.
     */
    fun isSubscriptionEditable() = provider == SubscriptionProvider.GOOGLE || provider == null
    /**
     * No plan or no tier gives false.
     */
    fun isUpgraded() = currentPlan?.tier?.isUpgraded() ?: false
}
