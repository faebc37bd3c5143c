/*
 * Stacks a fixed set of four shimmer release cards from the top, each at full width.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardShimmerM3

@Composable
fun ShimmerReleasesList(
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this column. Each card builds its own full-width
    // modifier, and the card count stays four whatever height is available.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReleaseCardShimmerM3(
            Modifier.fillMaxWidth()
        )
        ReleaseCardShimmerM3(
            Modifier.fillMaxWidth()
        )
        ReleaseCardShimmerM3(
            Modifier.fillMaxWidth()
        )
        ReleaseCardShimmerM3(
            Modifier.fillMaxWidth()
        )
    }
}
