// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.point

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Marks each data point with a filled circle [diameter] wide. */
data class FilledCircularPointDrawer(
    val diameter: Dp = 8.dp,
    val color: Color = Color.Blue,
) : PointDrawer {

    private val paint = Paint().apply {
        color = this@FilledCircularPointDrawer.color
        isAntiAlias = true
    }

    override fun drawPoint(drawScope: DrawScope, canvas: Canvas, center: Offset) {
        val radius = with(drawScope) { diameter.toPx() } / 2f
        canvas.drawCircle(center, radius, paint)
    }
}
