/*
 * Renders the wallet's last-updated row at full width. It reads the refreshing flag and the
 * timestamp through State delegates, so each composition sees their current values.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

private class WalletLastUpdatedItem(
    isRefreshing: State<Boolean>,
    latestUpdated: State<Long?>
) {
    /**
     * The delegate reads State.value on each access, so the reads inside invoke are tracked by
     * Compose.
     */
    private val isRefreshing by isRefreshing
    private val latestUpdated by latestUpdated

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // A null timestamp is passed as null text; otherwise WalletUtils.fromTimeStamp formats it.
        LastUpdatedComponent(
            modifier = Modifier
                .fillMaxWidth(),
            lastUpdatedText = latestUpdated?.let { WalletUtils.fromTimeStamp(it) },
            isLoading = isRefreshing
        )
    }
}
