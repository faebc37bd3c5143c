/*
 * Builds a click handler that asks for one tier row's expanded flag to be flipped.
 */
package io.amuse.android.presentation.compose.screen.subscription

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.TierItem

/**
 * The handler negates item.expanded; with a null dispatcher it does nothing.
 */
private fun TierExpandToggle(
    selectedCompareTier: Tier,
    index: Int,
    item: TierItem,
    dispatcher: ((SubscriptionAction) -> Unit)?
): () -> Unit = {
    dispatcher?.invoke(SubscriptionAction.UpdateExpanded(selectedCompareTier, index, !item.expanded))
}
