// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.line

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Strokes the line in one colour, [thickness] wide. */
data class SolidLineDrawer(
    val thickness: Dp = 3.dp,
    val color: Color = Color.Cyan,
) : LineDrawer {

    private val paint = Paint().apply {
        color = this@SolidLineDrawer.color
        style = PaintingStyle.Stroke
        isAntiAlias = true
    }

    override fun drawLine(drawScope: DrawScope, canvas: Canvas, linePath: Path) {
        paint.strokeWidth = with(drawScope) { thickness.toPx() }
        canvas.drawPath(linePath, paint)
    }
}
