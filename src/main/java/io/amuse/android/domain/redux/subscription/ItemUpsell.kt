package io.amuse.android.domain.redux.subscription

import io.amuse.android.domain.model.user.Tier

/**
 * Features that an upsell screen offers, each with the tiers that include it; the lists follow the
 * tier checks in TierManager and the included flags of the TierFeature lists.
 */
enum class ItemUpsell(val includedInTiers: List<Tier>) {
    Unlimited_Releases(listOf(Tier.BOOST, Tier.PRO)),
    Add_Multiple_Artists(listOf(Tier.PRO)),
    Set_up_your_own_label(listOf(Tier.PRO)),
    Pick_your_release_date(listOf(Tier.BOOST, Tier.PRO)),
    Your_music_in_more_places(listOf(Tier.BOOST, Tier.PRO)),
    Monetize_on_Content_ID(listOf(Tier.BOOST, Tier.PRO)),
    Invite_your_whole_team(listOf(Tier.PRO)),
    PRE_SAVE(listOf(Tier.BOOST, Tier.PRO)),
    ASAP(listOf(Tier.PRO)),
    No_service_fee_on_splits(listOf(Tier.BOOST, Tier.PRO)),
    TIKTOK_START_TIME(listOf(Tier.BOOST, Tier.PRO)),
}

/**
 * True only when the given tier appears in includedInTiers, so an empty list makes the item
 * unavailable for every tier.
 */
fun ItemUpsell.isAvailable(tier: Tier) = includedInTiers.contains(tier)
