// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.line

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Strokes the path of one chart line. */
interface LineDrawer {
    fun drawLine(drawScope: DrawScope, canvas: Canvas, linePath: Path)
}
