package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * Another wallet destination with the same title as its siblings. Only the themed body it draws
 * differs.
 */
internal class SingleActivityNavigation4_1_1_21(private val title: MutableState<String>) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Sets the shared top bar title each time this entry recomposes.
        title.value = stringResource(R.string.amuse_app_wallet_topbar_title)
        AmuseM3Theme(
            `ComposableSingletons$SingleActivityKt`.INSTANCE.`getLambda_16$amuse_7_9_0_production`(),
            composer,
            6
        )
    }
}
