// A stand-in for tehras charts (com.github.tehras.charts), which no registry here serves.
package com.github.tehras.charts.line.renderer.xaxis

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Keeps one and a half times the label text plus the axis line below the chart. */
class SimpleXAxisDrawer(
    private val labelTextSize: TextUnit = 12.sp,
    private val axisLineThickness: Dp = 1.dp,
) : XAxisDrawer {

    override fun requiredHeight(drawScope: DrawScope): Float = with(drawScope) {
        (labelTextSize.toPx() + axisLineThickness.toPx()) * 1.5f
    }
}
