/*
 * A destination that sets the shared top-bar title to the wallet title, then shows
 * HyperwalletAmericanStateScreen.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.wallet.HyperwalletAmericanStateScreen

internal class WalletHyperwalletAmericanStatesContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // stringResource resolves against the current configuration. The shared title state is
        // written on every composition, so the top bar shows this destination's title while it is
        // composed.
        title.value = stringResource(R.string.amuse_app_wallet_topbar_title)
        HyperwalletAmericanStateScreen()
    }
}
