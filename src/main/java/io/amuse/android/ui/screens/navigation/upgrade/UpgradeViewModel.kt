package io.amuse.android.ui.screens.navigation.upgrade

import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.ui.base.BaseViewModel

/**
 * Holds the fixed list of upgrade features; the last three are marked PRO and the rest carry no
 * tier.
 */
class UpgradeViewModel : BaseViewModel() {

    // Drawable and string resource ids of each feature
    val features: List<UpgradeFeatureModel> = listOf(
            UpgradeFeatureModel(
                    2131231207, 2131886919, 2131886904
            ),

            UpgradeFeatureModel(
                    2131231206, 2131886913, 2131886940
            ),

            UpgradeFeatureModel(
                    2131231208, 2131886915, 2131886941
            ),
            UpgradeFeatureModel(
                    2131231213, 2131886916, 2131886902
            ),
            UpgradeFeatureModel(
                    2131231214, 2131886920, 2131886905
            ),
            UpgradeFeatureModel(
                    2131231210, 2131886908, 2131886899
            ),
            UpgradeFeatureModel(
                    2131231211, 2131886917, 2131886903
            ),
            UpgradeFeatureModel(
                    2131231212, 2131886911,
                    2131886900, listOf(Tier.PRO)
            ),
            UpgradeFeatureModel(
                    2131231203, 2131886907, 2131886898, listOf(Tier.PRO)
            ),
            UpgradeFeatureModel(
                    2131231204, 2131886912, 2131886901, listOf(Tier.PRO)
            )
    )
}
