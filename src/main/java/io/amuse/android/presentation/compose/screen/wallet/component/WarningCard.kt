/*
 * Draws a full-width box with a red rounded outline behind caller-supplied content and centres
 * that content inside it. The outline style comes from the stroke parameter, which by default is a
 * 2-pixel dashed line with 10-pixel dashes and 10-pixel gaps.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun WarningCard(
    modifier: Modifier = Modifier,
    stroke: Stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
    ),
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // drawBehind paints before the content, so the outline sits underneath it. The 8
                // dp corner radius is converted to pixels here because the draw scope measures in
                // pixels.
                drawRoundRect(
                    color = Color.Red,
                    cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                    style = stroke
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }

}
