/*
 * Holds a fixed list of ten upgrade features, each given as drawable and string resource ids, and
 * builds it once per view model instance. Only the last three entries (invites, add artist and
 * label name) pass listOf(Tier.PRO), so isPro returns true for them. The other seven keep the
 * default empty tier list and return false.
 */
package io.amuse.android.ui.screens.navigation.upgrade

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.ui.base.BaseViewModel

/**
 * Takes no constructor inputs and reads no repository, so every instance exposes the same feature
 * content.
 */
class UpgradeViewModel : BaseViewModel() {

    // Drawable and string resource ids of each feature
    val features: List<UpgradeFeatureModel> = listOf(
            UpgradeFeatureModel(
                    R.drawable.paywall_image_pro_tab, R.string_legacy.pro_upsell_lbl_header_upgrade_your_career, R.string_legacy.pro_upsell_lbl_footer_upgrade_your_career
            ),

            UpgradeFeatureModel(
                    R.drawable.paywall_image_pending_releases, R.string_legacy.pro_upsell_lbl_header_pending_release, R.string_legacy.pro_upsell_pending_releases_lbl_message
            ),

            UpgradeFeatureModel(
                    R.drawable.paywall_image_release_date, R.string_legacy.pro_upsell_lbl_header_release_date, R.string_legacy.pro_upsell_release_date_lbl_footer
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_upsell_stores, R.string_legacy.pro_upsell_lbl_header_stores, R.string_legacy.pro_upsell_lbl_footer_stores
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_youtube_id, R.string_legacy.pro_upsell_lbl_header_youtube_id, R.string_legacy.pro_upsell_lbl_footer_youtube_id
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_splits, R.string_legacy.pro_upsell_lbl_header_commission_free_splits, R.string_legacy.pro_upsell_lbl_footer_commission_free_splits
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_support, R.string_legacy.pro_upsell_lbl_header_support, R.string_legacy.pro_upsell_lbl_footer_support
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_team, R.string_legacy.pro_upsell_lbl_header_invites,
                    R.string_legacy.pro_upsell_lbl_footer_invites, listOf(Tier.PRO)
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_add_artist, R.string_legacy.pro_upsell_lbl_header_add_artist, R.string_legacy.pro_upsell_lbl_footer_add_artist, listOf(Tier.PRO)
            ),
            UpgradeFeatureModel(
                    R.drawable.paywall_image_label_name, R.string_legacy.pro_upsell_lbl_header_label_name, R.string_legacy.pro_upsell_lbl_footer_label_name, listOf(Tier.PRO)
            )
    )
}
