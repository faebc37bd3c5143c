/*
 * Renders a lazy-list item showing the lifetime earnings total at full width and a fixed 80 dp
 * height, with a loading state while a refresh runs.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.screen.wallet.component.LifetimeEarningsM3

/**
 * Both values are read from State during composition, so the item recomposes when the total text
 * or the refresh flag changes.
 */
private class LifetimeEarningsItem(
    val royaltyTotal: State<String>,
    val isRefreshing: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The amount is passed through as an already formatted String.
        LifetimeEarningsM3(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            amount = royaltyTotal.value,
            isLoading = isRefreshing.value,
        )
    }
}
