/*
 * Serializable result of the billing, template and remote API sources, each starting as Success
 * until an action sets it.
 */
package io.amuse.android.domain.redux.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionViewStates(
    val googleBillingState: SubscriptionPlansState = SubscriptionPlansState.Success,
    val templateState: SubscriptionPlansState = SubscriptionPlansState.Success,
    val remoteApiState: SubscriptionPlansState = SubscriptionPlansState.Success
)
