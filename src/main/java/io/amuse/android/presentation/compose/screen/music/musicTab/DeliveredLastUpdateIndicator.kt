/*
 * Places the shared last-update indicator at full width with 4dp of vertical padding, passing the
 * given instant as its timestamp to compare.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.component.AmuseLastUpdateIndicator

import kotlinx.datetime.Instant

@Composable
internal fun DeliveredLastUpdateIndicator(instant: Instant) {
    // The layout is the same as the in-progress indicator's.
    AmuseLastUpdateIndicator(modifier = Modifier
        .padding(vertical = 4.dp)
        .fillMaxWidth(), timestampToCompare = instant)
}
