package io.amuse.android.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.wallet.HyperwalletAmericanStateScreen

/**
 * Wallet state selection destination. It sets the wallet title and draws the screen directly, with
 * no theme wrapper.
 */
internal class SingleActivityNavigation4_1_1_23(private val title: MutableState<String>) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Rewritten on each recomposition so the shared title matches this entry.
        title.value = stringResource(R.string.amuse_app_wallet_topbar_title)
        HyperwalletAmericanStateScreen(composer, 0)
    }
}
