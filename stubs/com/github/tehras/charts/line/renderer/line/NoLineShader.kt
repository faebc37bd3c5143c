// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.line

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Leaves the area under the line unfilled. */
object NoLineShader : LineShader {
    override fun fillLine(drawScope: DrawScope, canvas: Canvas, fillPath: Path) = Unit
}
