/*
 * Provides the shimmer placeholder used while content loads. The base colour comes from the
 * surfaceContainerHighest resource, and the modifier lays accompanist's placeholder over the
 * content with a surfaceBright shimmer highlight.
 */
package io.amuse.android.presentation.compose.component.shimmer

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import io.amuse.android.R

/**
 * The base color of the Material 3 shimmer placeholder.
 */
@Composable
fun shimmerColor(): Color = colorResource(R.color.md_theme_surfaceContainerHighest)

/**
 * Covers the content with a shimmering placeholder while isLoading holds.
 */
fun Modifier.shimmerM3(
    isLoading: Boolean,
    shape: Shape = RoundedCornerShape(4.dp),
    targetValue: Color? = null,
): Modifier = composed {
    // composed lets the modifier read colour resources, which needs composition. A non-null
    // targetValue replaces only the base colour, not the highlight.
    val color = targetValue ?: shimmerColor()
    // The modifier can stay attached when loading ends, because visible simply follows isLoading.
    placeholder(
        visible = isLoading,
        color = color,
        shape = shape,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = colorResource(R.color.md_theme_surfaceBright),
        ),
    )
}
