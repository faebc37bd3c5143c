/*
 * Draws a 150dp square with 8dp rounded corners, covered by a shimmering placeholder that is
 * always visible, to fill the art slot while the artwork loads.
 */
package io.amuse.android.presentation.compose.component.art

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

import io.amuse.android.presentation.compose.MixTapeColors

@Composable
fun ArtComponentLoading(modifier: Modifier) {

    // The clip comes before the placeholder in the chain, so the placeholder fill and shimmer are
    // cut to the rounded corners.
    val modifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .size(150.dp)
    // Visible is fixed to true, so the shimmer lasts until callers stop composing this.
    Box(
        modifier = modifier.placeholder(
            visible = true,
            color = MixTapeColors.surface4,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = MixTapeColors.surface5
            )
        )
    )
}
