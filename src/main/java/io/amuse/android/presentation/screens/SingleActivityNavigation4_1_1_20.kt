package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * Wallet destination that sets the wallet top bar title and draws its themed body. It leaves back
 * handling unchanged.
 */
internal class SingleActivityNavigation4_1_1_20(private val title: MutableState<String>) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The shared title state is overwritten on every recomposition of this entry.
        title.value = stringResource(R.string.amuse_app_wallet_topbar_title)
        AmuseM3Theme(
            `ComposableSingletons$SingleActivityKt`.INSTANCE.`getLambda_15$amuse_7_9_0_production`(),
            composer,
            6
        )
    }
}
