/*
 * Builds the upgrade tab's content once, when the ViewModel is constructed. init creates an
 * UpgradeFeatureAdapter and fills it with a hard-coded list of ten feature items. Each item pairs
 * a drawable resource with a header string resource and a footer string resource. The adapter is a
 * public val, so views bind to the same instance for the ViewModel's lifetime. Nothing in this
 * class changes its contents after init.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import android.app.Application

import io.amuse.android.R
import io.amuse.android.presentation.base.BaseViewModel

class UpgradeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is assigned only in init, so it is set before any caller can read it.
     */
    val adapter: UpgradeFeatureAdapter

    init {
        adapter = UpgradeFeatureAdapter().also {
            it.setItems(features())
        }
    }

    /**
     * The order of the add calls is the display order. setItems copies these elements into the
     * adapter's own list, so later changes to this returned list do not reach the view.
     */
    private fun features(): MutableList<UpgradeFeatureItem> {
        val featuresId = mutableListOf<UpgradeFeatureItem>()
        // Each constructor call passes the drawable first, then the header string, then the footer
        // string.
        featuresId.add(
            UpgradeFeatureItem(
                R.drawable.paywall_image_pro_tab,
                R.string.pro_upsell_lbl_header_upgrade_your_career,
                R.string.pro_upsell_lbl_footer_upgrade_your_career
            )
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_pending_releases,
            R.string.pro_upsell_lbl_header_pending_release,
            R.string.pro_upsell_pending_releases_lbl_message)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_release_date,
            R.string.pro_upsell_lbl_header_release_date,
            R.string.pro_upsell_release_date_lbl_footer)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_upsell_stores,
            R.string.pro_upsell_lbl_header_stores,
            R.string.pro_upsell_lbl_footer_stores)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_youtube_id,
            R.string.pro_upsell_lbl_header_youtube_id,
            R.string.pro_upsell_lbl_footer_youtube_id)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_splits,
            R.string.pro_upsell_lbl_header_commission_free_splits,
            R.string.pro_upsell_lbl_footer_commission_free_splits)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_support,
            R.string.pro_upsell_lbl_header_support,
            R.string.pro_upsell_lbl_footer_support)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_team,
            R.string.pro_upsell_lbl_header_invites,
            R.string.pro_upsell_lbl_footer_invites)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_add_artist,
            R.string.pro_upsell_lbl_header_add_artist,
            R.string.pro_upsell_lbl_footer_add_artist)
        )

        featuresId.add(
            UpgradeFeatureItem(R.drawable.paywall_image_label_name,
            R.string.pro_upsell_lbl_header_label_name,
            R.string.pro_upsell_lbl_footer_label_name)
        )
        // A new MutableList is built on every call, but only init calls this function.
        return featuresId
    }
}
