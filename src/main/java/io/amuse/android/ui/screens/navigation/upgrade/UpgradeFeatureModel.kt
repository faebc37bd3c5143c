/*
 * Describes one upgrade feature by its image, title and description resource ids plus its tiers,
 * and isPro checks whether PRO is among those tiers.
 */
package io.amuse.android.ui.screens.navigation.upgrade

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.amuse.android.core.repository.api.model.Tier

data class UpgradeFeatureModel(
        @DrawableRes val imageResId: Int, @StringRes val titleResId: Int, @StringRes val descriptionResId: Int,
        val tiers: List<Tier> = emptyList()
) {

    fun isPro() = tiers.contains(Tier.PRO)

}
