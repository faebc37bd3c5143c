/*
 * Shows the wallet screen inside AmuseM3Theme. It writes the wallet title into the shared title
 * state and registers the activity's back handling as the top bar's back override.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AmuseM3Theme
import io.amuse.android.presentation.compose.screen.wallet.WalletScreen

internal class WalletContent(
    private val title: MutableState<String>,
    private val activity: SingleActivity,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>,

    ) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_wallet_topbar_title)
        // Remembered per activity, so recompositions register the same callback rather than a new
        // lambda each time.
        val onBack = remember(activity) { { activity.onBackPressed() } }
        SingleActivity.setNavigationBackOverride(backOverrideDelegate, onBack)
        AmuseM3Theme {
            WalletScreen()
        }
    }
}
