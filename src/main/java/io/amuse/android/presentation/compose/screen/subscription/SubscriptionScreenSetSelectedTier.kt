package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.State
import io.amuse.android.domain.model.user.Tier

import io.amuse.android.domain.redux.subscription.SubscriptionAction

/** Selects the tier the user currently owns. */
private fun subscriptionScreenSetSelectedTier(
    dispatcher: (SubscriptionAction) -> Unit,
    currentlyOwnedTierDelegate: State<Any?>
) = dispatcher(SubscriptionAction.SetSelected(currentlyOwnedTierDelegate.value as Tier))
