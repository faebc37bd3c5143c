/*
 * A destination that sets the shared top-bar title to the transaction history title, then shows
 * WalletMonthDetailScreen inside the M3 theme.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.wallet.WalletMonthDetailScreen
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

internal class WalletMonthDetailContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // This uses the transaction history string rather than the wallet title. The shared state
        // is overwritten on every composition.
        title.value = stringResource(R.string.amuse_app_wallet_transaction_history_title)
        // Only the screen is themed; the title assignment above runs outside AmuseM3Theme.
        AmuseM3Theme {
            WalletMonthDetailScreen()
        }
    }
}
