/*
 * Describes one upgrade feature by image, title and description resource ids, plus the tiers it
 * applies to and an optional promotion.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import io.amuse.android.domain.model.upgrade.UpgradePromotion
import io.amuse.android.domain.model.upgrade.hasIntroductoryOffer
import io.amuse.android.domain.model.user.Tier

data class UpgradeFeatureModel(
    val imageResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
    val tiers: List<Tier> = emptyList(),
    val upgradePromotion: UpgradePromotion? = null,
) {
    /**
     * This is recomputed on every read, so it always follows upgradePromotion.
     */
    val isPromotion: Boolean
        get() = hasIntroductoryOffer(upgradePromotion)

    /**
     * This is false when tiers is left at its empty default.
     */
    val isPro: Boolean
        get() = tiers.contains(Tier.PRO)
}
