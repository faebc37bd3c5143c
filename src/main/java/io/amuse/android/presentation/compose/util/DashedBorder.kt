/*
 * Adds a modifier that draws a dashed rounded-rectangle border around the element's bounds,
 * leaving the element's layout unchanged.
 */
package io.amuse.android.presentation.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed rounded-rectangle border of strokeWidth behind the content.
 */
fun Modifier.dashedBorder(strokeWidth: Dp, cornerRadius: Dp, color: Color): Modifier =
    drawBehind {
        val stroke = strokeWidth.toPx()
        // Dash and gap are each four times the stroke. With a 2dp stroke at density 2, the stroke
        // is 4px, so the dashes and gaps are 16px each. The stroke is centered on the bounds edge.
        drawRoundRect(
            color = color,
            style = Stroke(
                width = stroke,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4 * stroke, 4 * stroke), 0f),
            ),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
        )
    }
