/*
 * Draws a drawable image with a vertical fade overlaid on it. The fade runs from transparent at
 * the top to the inverted surface color lower down, and nothing is emitted when no image resource
 * is given.
 */
package io.amuse.android.presentation.compose.screen.subscription.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors

@Composable
fun GradientImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = R.drawable.paywall_image_upsell_unlimitedreleases
) {
    // A null resource returns before Image is called, so the composable takes no space at all.
    if (imageRes == null) return
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = modifier.drawWithCache {
            onDrawWithContent {
                // The image is drawn first and the rectangle after it, so the gradient covers the
                // picture.
                drawContent()
                // The gradient ends at height / 1.2, so a 600 px image reaches the full color at
                // 500 px and the bottom 100 px stay solid.
                drawRect(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            MixTapeColors.onSurfaceInverted
                        ),
                        startY = 0f,
                        endY = size.height / 1.2f,
                    ),
                )
            }
        })
}
