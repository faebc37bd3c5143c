package io.amuse.android.domain.redux.subscription

import io.amuse.android.domain.model.user.Tier

/**
 * True only when the given tier appears in includedInTiers, so an empty list makes the item
 * unavailable for every tier.
 */
fun ItemUpsell.isAvailable(tier: Tier) = includedInTiers.contains(tier)
