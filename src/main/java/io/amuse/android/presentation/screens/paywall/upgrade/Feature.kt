/*
 * Catalogues the paywall's feature pages, each with an image, a title and description resources,
 * and a flag for whether Boost includes it. The companion gives every entry for Pro and only the
 * flagged entries for Boost. The Tier extensions below map a tier to one of those lists and test
 * membership. So an entry added with containedInBoost = true appears for both Pro and Boost, and
 * one added with false appears only for Pro.
 */
package io.amuse.android.presentation.screens.paywall.upgrade

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier

/**
 * The defaults are PRO_TAB's resources, so an entry that omits an argument shows PRO_TAB's image
 * or text for it.
 */
enum class Feature(
    @DrawableRes val image: Int = R.drawable.paywall_image_pro_tab,
    @StringRes val title: Int = R.string.pro_upsell_lbl_header_upgrade_your_career,
    @StringRes val description: Int = R.string.pro_upsell_lbl_footer_upgrade_your_career,
    private val containedInBoost: Boolean = false
) {
    PRO_TAB(
        image = R.drawable.paywall_image_pro_tab,
        title = R.string.pro_upsell_lbl_header_upgrade_your_career,
        description = R.string.pro_upsell_lbl_footer_upgrade_your_career,
        containedInBoost = false
    ),
    MULTIPLE_RELEASES(
        image = R.drawable.paywall_image_pending_releases,
        title = R.string.pro_upsell_lbl_header_pending_release,
        description = R.string.pro_upsell_pending_releases_lbl_message,
        containedInBoost = true
    ),
    COMMISSION_FEE_SPLITS(
        image = R.drawable.paywall_image_splits,
        title = R.string.pro_upsell_lbl_header_commission_free_splits,
        description = R.string.pro_upsell_lbl_footer_commission_free_splits,
        containedInBoost = true
    ),
    MULTIPLE_ARTISTS(
        image = R.drawable.paywall_image_add_artist,
        title = R.string.pro_upsell_lbl_header_add_artist,
        description = R.string.pro_upsell_lbl_footer_add_artist,
        containedInBoost = false
    ),
    MULTIPLE_ARTISTS_RELEASES(
        image = R.drawable.paywall_image_multiple_releases,
        title = R.string.pro_upsell_lbl_header_create_release,
        description = R.string.pro_upsell_create_release_lbl_message,
        containedInBoost = false
    ),
    CUSTOM_LABEL(
        image = R.drawable.paywall_image_label_name,
        title = R.string.pro_upsell_lbl_header_label_name,
        description = R.string.pro_upsell_lbl_footer_label_name,
        containedInBoost = false
    ),
    CUSTOM_RELEASE_DATE(
        image = R.drawable.paywall_image_label_name,
        title = R.string.pro_upsell_lbl_header_label_name,
        description = R.string.pro_upsell_lbl_footer_label_name,
        containedInBoost = true
    ),
    /**
     * Takes all three resources from the defaults, so it differs from PRO_TAB only in being
     * included in Boost.
     */
    TIKTOK_START_TIME(
        containedInBoost = true
    ),
    ALL_STORES(
        image = R.drawable.paywall_image_upsell_stores,
        title = R.string.pro_upsell_lbl_header_stores,
        description = R.string.pro_upsell_lbl_footer_stores,
        containedInBoost = true
    ),
    YOUTUBE_MONETIZE(
        image = R.drawable.paywall_image_youtube_id,
        title = R.string.pro_upsell_lbl_header_youtube_id,
        description = R.string.pro_upsell_lbl_footer_youtube_id,
        containedInBoost = true
    ),
    TEAMS(
        image = R.drawable.paywall_image_team,
        title = R.string.pro_upsell_lbl_header_invites,
        description = R.string.pro_upsell_lbl_footer_invites,
        containedInBoost = false
    ),
    ASAP(
        image = R.drawable.release_faster,
        title = R.string.pro_upsell_asap_label_name,
        description = R.string.pro_upsell_asap_body,
        containedInBoost = false
    ),
    PRE_SAVE(
        image = R.drawable.paywall_image_pre_save,
        title = R.string.pro_upsell_lbl_header_pre_save,
        description = R.string.pro_upsell_lbl_footer_pre_save,
        containedInBoost = true
    );

    companion object {

        /**
         * This list is rebuilt from values() on every access, in declaration order, and is never
         * cached.
         */
        private val features get() = values().toList()

        /**
         * The result keeps declaration order. With the current flags it holds MULTIPLE_RELEASES,
         * COMMISSION_FEE_SPLITS, CUSTOM_RELEASE_DATE, TIKTOK_START_TIME, ALL_STORES,
         * YOUTUBE_MONETIZE and PRE_SAVE, which is seven of the thirteen entries.
         */
        fun getBoostFeatures() = features.filter { it.containedInBoost }
        fun getProFeatures() = features
    }
}

/**
 * The paywall features a tier unlocks: Pro has every feature, Boost the ones flagged for it and
 * any other tier none.
 */
val Tier.featuresList: List<Feature>
    get() = when (this) {
        Tier.PRO -> Feature.getProFeatures()
        Tier.BOOST -> Feature.getBoostFeatures()
        else -> emptyList()
    }

/**
 * Searches the list built for the tier each time it is called; for example, PRO with TEAMS gives
 * true, while BOOST with TEAMS gives false because TEAMS is not flagged.
 */
fun Tier.hasFeature(feature: Feature): Boolean = featuresList.contains(feature)
