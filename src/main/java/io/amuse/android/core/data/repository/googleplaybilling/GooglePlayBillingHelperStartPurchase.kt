/*
 * Marks a purchase as in progress by dispatching a subscription action, returning whatever the
 * dispatcher returns, untyped.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.subscription.SubscriptionAction

class GooglePlayBillingHelperStartPurchase(
    private val helper: GooglePlayBillingHelper,
) {

    operator fun invoke(): Any? {
        return helper.dispatchWrapper.dispatch(SubscriptionAction.SetPurchaseInProgress(true))
    }

}
