/*
 * Reduces subscription actions into a new immutable SubscriptionState by copying only the fields
 * each action touches, while other actions return the state unchanged. Critical errors pile up in
 * a list, and the result of each plan source lives in a nested SubscriptionViewStates; Reset and
 * RefreshSubscriptions rebuild both with defaults, and ClearSubscription replaces the whole state.
 * A map helper passes key and index to each list element so that one tier feature can be toggled.
 */
package io.amuse.android.domain.redux.subscription

import io.amuse.android.domain.model.user.Tier

val subscriptionReducer = r@{ state: SubscriptionState, action: Any ->
    if (action !is SubscriptionAction) return@r state
    state.run {
        val newState = when (action) {
            is SubscriptionAction.UpdateExpanded ->
                copy(
                    features = features
                        .mapValuesIndexed { key, i, tierItem ->
                            when {
                                // Only the item at that index in that tier's list changes; for
                                // example, tier X with index 2 flips just that item's expanded
                                // flag.
                                key == action.tier && i == action.index ->
                                    tierItem.copy(expanded = action.expanded)

                                else -> tierItem
                            }
                        }
                )

            is SubscriptionAction.SetSelected -> copy(
                currentlySelectedTier = action.tier
            )

            is SubscriptionAction.UpdateSubscriptionPlans -> {
                val size = action.subscriptionPlans.size
                // Two or more plans count as Success, while zero or one plan sets the template
                // state to Failure.
                val subscriptionPlansState = if (size > 1) SubscriptionPlansState.Success
                else SubscriptionPlansState.Failure
                copy(
                    subscriptionPlanTemplates = action.subscriptionPlans,
                    viewState = viewState.copy(templateState = subscriptionPlansState)
                )
            }

            is SubscriptionAction.ResetSnackbarError ->
                copy(snackbarErrorType = SubscriptionSnackbarErrorType.Nothing)

            is SubscriptionAction.SetPurchaseInProgress ->
                copy(purchaseInProgress = action.purchaseInProgress)

            is SubscriptionAction.SetProToBoostDowngrade -> copy(
                proToBoostDowngrade = action.state
            )

            is SubscriptionAction.Reset -> copy(
                snackbarErrorType = SubscriptionSnackbarErrorType.Nothing,
                criticalErrors = emptyList(),
                viewState = SubscriptionViewStates(),
                showConfetti = false,
                proToBoostDowngrade = false
            )

            is SubscriptionAction.RefreshSubscriptions -> copy(
                criticalErrors = emptyList(),
                viewState = SubscriptionViewStates()
            )

            is SubscriptionAction.SetSubscription -> copy(
                currentSubscription = action.subscription,
                currentlySelectedTier = action.subscription?.currentPlan?.tier ?: Tier.FREE,
                showConfetti = action.showConfetti,
                purchaseInProgress = false
            )

            is SubscriptionAction.ClearSubscription -> SubscriptionState()

            is SubscriptionAction.SetSubscriptionPlansViewState -> {
                // Copies the existing errors and appends the new one unless it is Nothing, so
                // errors stack up, duplicates included, until Reset, RefreshSubscriptions or
                // ClearSubscription empties the list.
                val newErrors = criticalErrors.toMutableList().apply {
                    if (action.errorType != SubscriptionCriticalErrorType.Nothing) {
                        add(action.errorType)
                    }
                }
                copy(
                    criticalErrors = newErrors.toList(),
                    viewState = when (action.type) {
                        // Only the slot named by action.type is replaced, and the other two keep
                        // their current values.
                        SubscriptionViewType.GoogleBilling -> viewState.copy(
                            googleBillingState = action.state
                        )

                        SubscriptionViewType.Templates -> viewState.copy(templateState = action.state)
                        SubscriptionViewType.RemoteApi -> viewState.copy(remoteApiState = action.state)
                    }
                )
            }

            is SubscriptionAction.SubscriptionSnackbarError -> copy(
                snackbarErrorType = action.errorType,
                purchaseInProgress = false,
            )

            else -> state
        }
        newState
    }
}

/** Maps every element of each list value, passing the entry's key and the element's index. */
fun <K, V, R> Map<K, List<V>>.mapValuesIndexed(
    transform: (K, Int, V) -> R
): Map<K, List<R>> {
    // Every key and list length is kept; only the elements are transformed.
    return mapValues { entry ->
        entry.value.mapIndexed { i, v ->
            transform(entry.key, i, v)
        }
    }
}
