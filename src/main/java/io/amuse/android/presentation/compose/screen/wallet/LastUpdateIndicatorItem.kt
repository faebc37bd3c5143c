/*
 * Renders a lazy-list item showing a full-width last-update indicator 4 dp below the item above
 * it, with the stored epoch-millisecond timestamp as the time to compare against.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.component.AmuseLastUpdateIndicator

import kotlinx.datetime.Instant

/**
 * The timestamp is held as State so that reading it during composition makes the item recompose
 * when it changes.
 */
private class LastUpdateIndicatorItem(val latestUpdated: State<Long>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The Long is read as epoch milliseconds, so a value of 1000 becomes the instant one
        // second after the epoch.
        AmuseLastUpdateIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            timestampToCompare = Instant.fromEpochMilliseconds(latestUpdated.value),
        )
    }
}
