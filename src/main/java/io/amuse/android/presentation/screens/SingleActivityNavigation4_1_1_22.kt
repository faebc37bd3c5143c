package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * Wallet destination sharing the wallet top bar title. It draws its own themed body and leaves
 * back handling as it is.
 */
internal class SingleActivityNavigation4_1_1_22(private val title: MutableState<String>) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The title is written on every recomposition, not once per navigation.
        title.value = stringResource(R.string.amuse_app_wallet_topbar_title)
        AmuseM3Theme(
            `ComposableSingletons$SingleActivityKt`.INSTANCE.`getLambda_19$amuse_7_9_0_production`(),
            composer,
            6
        )
    }
}
