/*
 * Defines the closed set of subscription actions that can be dispatched: refresh, reset and clear
 * requests, tier selection, purchase start and completion, snackbar and critical error reports,
 * and plan view-state updates. Because the class is sealed, every subtype is declared here, so a
 * when over SubscriptionAction can be exhaustive. Each subtype is both a BaseAction and a
 * PrintableAction.
 */
package io.amuse.android.domain.redux.subscription

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier

sealed class SubscriptionAction : BaseAction, PrintableAction {
    object RefreshSubscriptions : SubscriptionAction()
    object Reset : SubscriptionAction()
    data class SetSubscription(
        val subscription: Subscription?,
        val showConfetti: Boolean
    ) : SubscriptionAction(), BaseAction
    /**
     * Declared as a data object, so its toString prints the plain name, unlike the plain objects
     * above it.
     */
    data object ClearSubscription : SubscriptionAction()
    data class SetSelected(val tier: Tier) : SubscriptionAction()
    data class StartPurchase(
        val currentSubscription: Subscription?,
        val productId: String
    ) : SubscriptionAction()

    object ResetSnackbarError : SubscriptionAction()
    data class SubscriptionSnackbarError(val errorType: SubscriptionSnackbarErrorType) : SubscriptionAction()
    data class SetPurchaseInProgress(val purchaseInProgress: Boolean) : SubscriptionAction()
    /**
     * Carries the target expanded state for the entry at index within the given tier, rather than
     * a request to toggle it.
     */
    data class UpdateExpanded(val tier: Tier, val index: Int, val expanded: Boolean) : SubscriptionAction()
    data class SetProToBoostDowngrade(val state: Boolean) : SubscriptionAction()
    data class SetSubscriptionPlansViewState(
        val type: SubscriptionViewType,
        val state: SubscriptionPlansState,
        val errorType: SubscriptionCriticalErrorType
    ) : SubscriptionAction()

    data class PurchaseCompleted(val subscription: Subscription) : SubscriptionAction()

    data class UpdateSubscriptionPlans(
        val subscriptionPlans: List<SubscriptionPlan>
    ) : SubscriptionAction(), BaseAction
}
