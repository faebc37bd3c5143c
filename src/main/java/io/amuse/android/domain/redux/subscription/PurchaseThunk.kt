/*
 * Wraps a purchase request in a thunk whose execute dispatches one
 * SubscriptionAction.StartPurchase carrying the current subscription and product id, without
 * reading the context or store.
 */
package io.amuse.android.domain.redux.subscription

import android.content.Context

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.redux.base.ThunkAction

import org.reduxkotlin.TypedStore

data class PurchaseThunk(
    private val currentSubscription: Subscription?,
    private val selectedPlan: SubscriptionPlan,
    private val productId: String
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        // A null current subscription is forwarded unchanged.
        dispatch(SubscriptionAction.StartPurchase(currentSubscription, productId))
    }
}
