package io.amuse.android.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * Destination content that only sets the transaction history title and draws its themed body.
 * Unlike the version with a back override, it leaves back handling unchanged.
 */
internal class SingleActivityNavigation4_1_1_19(private val title: MutableState<String>) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Runs on each recomposition, so the shared title follows this destination.
        title.value = stringResource(R.string.amuse_app_wallet_transaction_history_title)
        AmuseM3Theme(
            `ComposableSingletons$SingleActivityKt`.INSTANCE.`getLambda_14$amuse_7_9_0_production`(),
            composer,
            6
        )
    }
}
