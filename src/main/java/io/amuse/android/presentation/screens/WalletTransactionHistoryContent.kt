/*
 * A destination that sets the shared top-bar title to the transaction history title and points the
 * shared back override at the activity's onBackPressed. It then shows TransactionHistoryScreenM3
 * inside the M3 theme.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.wallet.TransactionHistoryScreenM3
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

internal class WalletTransactionHistoryContent(
    private val title: MutableState<String>,
    private val activity: SingleActivity,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The title is assigned on every composition, replacing the value left by the previous
        // destination.
        title.value = stringResource(R.string.amuse_app_wallet_transaction_history_title)
        // Remembered per activity, so the lambda stored in the override keeps its identity across
        // recompositions.
        val onBack = remember(activity) { { activity.onBackPressed() } }
        // Unlike the details and draft destinations, which call finish, this override calls
        // onBackPressed on the activity.
        backOverrideDelegate.value = onBack
        AmuseM3Theme {
            TransactionHistoryScreenM3()
        }
    }
}
