// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.xaxis

import androidx.compose.ui.graphics.drawscope.DrawScope

/** The x axis of a line chart: it tells the chart how much height to keep below the lines. */
interface XAxisDrawer {
    fun requiredHeight(drawScope: DrawScope): Float
}
