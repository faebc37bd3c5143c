// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.point

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the mark of one data point at its centre. */
interface PointDrawer {
    fun drawPoint(drawScope: DrawScope, canvas: Canvas, center: Offset)
}
