package io.amuse.android.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A shimmering placeholder box that stands in for content while it loads.
 */
@Composable
fun Skeleton(modifier: Modifier = Modifier) {
    Box(modifier = modifier.shimmerM3(isLoading = true))
}
