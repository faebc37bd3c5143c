/*
 * Draws a fixed-height skeleton of a release card row: one square block and three bars. Each part
 * applies its own shimmer modifier.
 */
package io.amuse.android.presentation.compose.screen.music.component.releaseCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3

/**
 * Placeholder with the layout of ReleaseCardM3 (64dp artwork, title and two lines) shimmering
 * while releases load.
 */
@Composable
fun ReleaseCardShimmerM3(modifier: Modifier = Modifier) {
    // Fixed at 96dp, which leaves 16dp above and below the 64dp square: (96 - 64) / 2 = 16.
    Row(
        modifier = modifier.height(96.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isLoading is hard-wired to true, so this placeholder always shimmers; it is swapped for
        // the real card rather than toggled.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(64.dp)
                .shimmerM3(isLoading = true),
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Fractions are of the width left inside the column's 16dp side padding, so the bars
            // shrink in step at 60%, 40% and 30%.
            Box(modifier = Modifier.fillMaxWidth(0.6f).height(16.dp).shimmerM3(isLoading = true))
            Box(modifier = Modifier.fillMaxWidth(0.4f).height(12.dp).shimmerM3(isLoading = true))
            Box(modifier = Modifier.fillMaxWidth(0.3f).height(12.dp).shimmerM3(isLoading = true))
        }
    }
}
