// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.line

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the area under one chart line. */
interface LineShader {
    fun fillLine(drawScope: DrawScope, canvas: Canvas, fillPath: Path)
}
