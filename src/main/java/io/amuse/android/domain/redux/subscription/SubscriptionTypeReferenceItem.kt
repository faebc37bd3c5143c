/*
 * Pairs a subscription reference type with an optional upsell and a back-on-finish flag.
 */
package io.amuse.android.domain.redux.subscription

data class SubscriptionTypeReferenceItem(
    val referenceType: SubscriptionReferenceType,
    val itemUpsell: ItemUpsell? = null,
    val backOnFinish: Boolean = false,
)
