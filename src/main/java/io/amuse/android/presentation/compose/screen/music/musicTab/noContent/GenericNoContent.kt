/*
 * Shows an empty-state layout: a square image pinned to the top of a ConstraintLayout, faded to
 * transparent over its lower half, with a centered headline laid over it. An empty Box is placed
 * two-thirds of the way down the image, and the text's top is linked to it, so the text position
 * scales with the image height.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab.noContent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun GenericNoContent(
    modifier: Modifier,
    painter: Painter,
    text: String,
) {
    // remember keeps one gradient across recompositions; it stays opaque from 0 to 0.5 and ramps
    // to transparent at 1, so only the bottom half of the image fades.
    val edgeFadingMask: Brush = remember {
        Brush.verticalGradient(
            0f to Color.Black,
            0.5f to Color.Black,
            1f to Color.Transparent,
        )
    }
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (backgroundRef, textRef, boxRef) = createRefs()
        Box(modifier = Modifier.constrainAs(boxRef) {
            // With bias 0.66 the content-less box sits at 66% of the image height; for example, a
            // 300dp image puts the anchor about 198dp below its top.
            centerVerticallyTo(backgroundRef, 0.66f)
        })
        Image(
            painter = painter, contentDescription = null, modifier =
            Modifier
                .constrainAs(backgroundRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                // Fade the image out towards its bottom edge using the gradient as an alpha mask
                .drawWithContent {
                    drawContent()
                    // DstIn keeps the image only where the mask has alpha. The offscreen
                    // graphicsLayer above confines this blend to the image's own layer, so it does
                    // not cut into what is drawn behind it.
                    drawRect(brush = edgeFadingMask, blendMode = BlendMode.DstIn)
                }
                .aspectRatio(1.0f)
        )
        Text(
            text = text, modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(textRef) {
                    // The text's top follows the anchor box rather than the image, so the headline
                    // starts partway down the image, over its faded area.
                    top.linkTo(boxRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineLarge
        )
    }
}
