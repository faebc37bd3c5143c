// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.point

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws no mark for the data points. */
object NoPointDrawer : PointDrawer {
    override fun drawPoint(drawScope: DrawScope, canvas: Canvas, center: Offset) = Unit
}
