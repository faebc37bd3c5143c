/*
 * Renders the lifetime earnings row at full width and a fixed 80dp height. It shows the royalty
 * total and a loading flag, both read from Compose State.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.screen.wallet.component.LifetimeEarningsM3

private class WalletLifetimeEarningsItem(
    royaltyTotal: State<String?>,
    isRefreshing: State<Boolean>
) {
    /**
     * Delegated reads go through State.value when used, so the values are read during composition
     * in invoke and are not captured at construction.
     */
    private val royaltyTotal by royaltyTotal
    private val isRefreshing by isRefreshing

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // A null total becomes an empty string through orEmpty, so the component always receives a
        // non-null amount.
        LifetimeEarningsM3(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            amount = royaltyTotal.orEmpty(),
            isLoading = isRefreshing
        )
    }
}
