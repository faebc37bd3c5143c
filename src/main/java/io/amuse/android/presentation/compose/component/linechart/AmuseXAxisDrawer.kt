/*
 * Draws the x-axis labels of a line chart under the chart library's XAxisDrawer contract:
 * requiredHeight reserves space below the plot, and drawXAxisLabels2 writes the labels along the
 * bottom of an area. The shared text paint is resized, centred and given any typeface on each
 * call, and it keeps those settings afterwards.
 */
package io.amuse.android.presentation.compose.component.linechart

import android.graphics.Typeface
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.github.tehras.charts.line.renderer.xaxis.XAxisDrawer

class AmuseXAxisDrawer(
    private val labelTextSize: TextUnit = 12.sp,
    private val labelTextColor: Color = Color.Black,
    private val labelRatio: Int = 1,
    private val axisLineThickness: Dp = 1.dp,
    private val axisLineColor: Color = Color.Black,
) : XAxisDrawer {

    private val axisLinePaint = Paint().apply {
        isAntiAlias = true
        color = axisLineColor
        style = PaintingStyle.Stroke
    }

    private val textPaint = android.graphics.Paint().apply {
        isAntiAlias = true
        color = labelTextColor.toLegacyInt()
    }

    /**
     * Reserves room for one label line plus the axis line, with half again as margin: 24px text
     * and a 2px line give (24 + 2) × 1.5 = 39px.
     */
    override fun requiredHeight(drawScope: DrawScope): Float {
        return with(drawScope) {
            (labelTextSize.toPx() + axisLineThickness.toPx()) * 1.5f
        }
    }

    /**
     * Only indices divisible by labelRatio are drawn, so labelRatio must be at least 1. Five
     * labels over 400px with a ratio of 2 put indices 0, 2 and 4 at offsets 0, 200 and 400.
     */
    fun DrawScope.drawXAxisLabels2(
        canvas: Canvas,
        drawableArea: Rect,
        labels: List<String>,
        fontFamily: Typeface?,
    ) {
        with(textPaint) {
            textSize = labelTextSize.toPx()
            textAlign = android.graphics.Paint.Align.CENTER
            // Labels are spaced evenly so the first sits on the left edge and the last on the
            // right edge; a single label sits on the left edge.
            val labelWidth = drawableArea.width / (labels.size - 1).coerceAtLeast(1)

            labels.forEachIndexed { index, label ->
                if (index % labelRatio == 0) {
                    val x = drawableArea.left + (index * labelWidth)
                    // The first baseline sits on the bottom edge, and each further line steps a
                    // fixed 50px down whatever the text size.
                    var y = drawableArea.bottom
                    fontFamily?.let { typeface = it }
                    val lines = label.split("\n")
                    // Multi-line labels are stacked downwards from the bottom of the area
                    for (line in lines) {
                        canvas.nativeCanvas.drawText(line, x, y, textPaint)
                        y += 50
                    }
                }
            }
        }
    }

}
