/*
 * Wraps a SubscriptionPlan for paywall rows, copying tier name, description, colour, price and
 * period into fields once at construction; the Big variant only displays, while the Small variant
 * reports its own selection through the callback it was built with.
 */
package io.amuse.android.presentation.screens.paywall.upgrade.items

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan

sealed class PaywallSubscriptionItem(val subscriptionPlan: SubscriptionPlan) {

    val tierName = subscriptionPlan.tier.readableName()
    val tierDescription = subscriptionPlan.tier.tierDescription
    val textColor = subscriptionPlan.tier.tierColor
    val priceDisplay = subscriptionPlan.priceDisplay
    val pricePeriod = subscriptionPlan.periodDisplay

    class PaywallSubscriptionItemBig(subscriptionPlan: SubscriptionPlan) : PaywallSubscriptionItem(
        subscriptionPlan
    )

    class PaywallSubscriptionItemSmall(
        subscriptionPlan: SubscriptionPlan, private val onSubscriptionSelected: (PaywallSubscriptionItemSmall) -> Unit
    ) : PaywallSubscriptionItem(subscriptionPlan) {
        /**
         * Passes this exact instance back, so the receiver can tell which small row was tapped.
         */
        fun onSelected() { onSubscriptionSelected(this) }
    }
}
