package io.amuse.android.domain.redux.subscription

import androidx.annotation.DrawableRes
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier

/**
 * Features that an upsell screen offers, each with the tiers that include it; the lists follow the
 * tier checks in TierManager and the included flags of the TierFeature lists.
 */
enum class ItemUpsell(val includedInTiers: List<Tier>, @DrawableRes val image: Int? = null) {
    Unlimited_Releases(listOf(Tier.BOOST, Tier.PRO), R.drawable.paywall_image_upsell_unlimitedreleases),
    Add_Multiple_Artists(listOf(Tier.PRO), R.drawable.paywall_image_add_artist),
    Set_up_your_own_label(listOf(Tier.PRO), R.drawable.paywall_image_label_name),
    Pick_your_release_date(listOf(Tier.BOOST, Tier.PRO), R.drawable.paywall_image_release_date),
    Your_music_in_more_places(listOf(Tier.BOOST, Tier.PRO), R.drawable.paywall_image_upsell_stores),
    Monetize_on_Content_ID(listOf(Tier.BOOST, Tier.PRO), R.drawable.paywall_image_youtube_id),
    Invite_your_whole_team(listOf(Tier.PRO), R.drawable.paywall_image_team),
    PRE_SAVE(listOf(Tier.BOOST, Tier.PRO), R.drawable.paywall_image_pre_save),
    ASAP(listOf(Tier.PRO), R.drawable.paywall_image_release_date),
    No_service_fee_on_splits(listOf(Tier.BOOST, Tier.PRO), R.drawable.paywall_image_splits),
    TIKTOK_START_TIME(listOf(Tier.BOOST, Tier.PRO)),
}

/**
 * True only when the given tier appears in includedInTiers, so an empty list makes the item
 * unavailable for every tier.
 */
fun ItemUpsell.isAvailable(tier: Tier) = includedInTiers.contains(tier)
