/*
 * A destination that sets the shared top-bar title to the wallet title, then shows
 * WalletOfferReminderScreenM3 inside the M3 theme.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.wallet.WalletOfferReminderScreenM3
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

internal class WalletOfferRemindersContent(private val title: MutableState<String>) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The title is written on every composition, so it replaces any title left by the previous
        // destination.
        title.value = stringResource(R.string.amuse_app_wallet_topbar_title)
        // Only the screen is wrapped in AmuseM3Theme; the title write above runs outside it.
        AmuseM3Theme {
            WalletOfferReminderScreenM3()
        }
    }
}
