/*
 * Draws y-axis labels and matching horizontal grid lines for a line chart under the library's
 * YAxisDrawer contract. drawYAxisLabels2 picks a label count and steps evenly from minValue to
 * maxValue. It formats each value, measures it into the shared textBounds, then draws the grid
 * line and the right-aligned label at the same height.
 */
package io.amuse.android.presentation.compose.component.linechart

import android.graphics.Rect
import android.graphics.Typeface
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
import com.github.tehras.charts.line.renderer.yaxis.YAxisDrawer
import io.amuse.android.domain.utils.toSuffixed
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class AmuseYAxisDrawer(
    private val labelTextSize: TextUnit = 12.sp,
    private val labelTextColor: Color = Color.Black,
    private val labelRatio: Int = 3,
    private val labelValueFormatter: (Float) -> String = { value ->
        if (value > 0f && value <= 10f) {
            String.format("%.1f", value)
        } else {
            value.roundToLong().toSuffixed(0)
        }
    },
    private val axisLineThickness: Dp = 1.dp,
    private val axisLineColor: Color = Color.Black,
    private val overrideDefaultLabelCount: Int = 0,
) : YAxisDrawer {

    private val axisLinePaint = Paint().apply {
        isAntiAlias = true
        color = axisLineColor
        style = PaintingStyle.Stroke
    }

    private val textPaint = android.graphics.Paint().apply {
        isAntiAlias = true
        color = labelTextColor.toLegacyInt()
    }

    private val linePaint = android.graphics.Paint().apply {
        isAntiAlias = true
        color = axisLineColor.toLegacyInt()
        style = android.graphics.Paint.Style.STROKE
        strokeWidth = 2f // Set the line thickness
    }

    private val textBounds = Rect()

    fun DrawScope.drawYAxisLabels2(
        canvas: Canvas,
        drawableArea: androidx.compose.ui.geometry.Rect,
        pointsDrawableArea: androidx.compose.ui.geometry.Rect,
        minValue: Float,
        maxValue: Float,
        typeface: Typeface?,
    ) {
        with(textPaint) {
            textSize = labelTextSize.toPx()
            textAlign = android.graphics.Paint.Align.RIGHT
            val lineGap = labelTextSize.toPx() * labelRatio
            val height = drawableArea.height

            // Fits one label per lineGap: a 300px height with 24px text and ratio 3 gives 300 / 72
            // ≈ 4.17, which rounds to 4. At least 2 intervals are always kept.
            val defaultLabelCount = (drawableArea.height / lineGap).roundToInt().coerceAtLeast(2)
            // A positive override replaces the computed count; zero or below falls back to it.
            val labelCount = if (this@AmuseYAxisDrawer.overrideDefaultLabelCount > 0) {
                this@AmuseYAxisDrawer.overrideDefaultLabelCount
            } else {
                defaultLabelCount
            }

            // labelCount intervals need labelCount + 1 labels, so both ends get one: 0 to 100 in 4
            // steps gives 0, 25, 50, 75 and 100.
            repeat(labelCount + 1) { i ->
                val value = minValue + (((maxValue - minValue) / labelCount) * i)
                val label = labelValueFormatter(value)
                val x = drawableArea.right - axisLineThickness.toPx() - (labelTextSize.toPx() / 2.0f)

                this@drawYAxisLabels2.run {
                    getTextBounds(label, 0, label.length, textBounds)
                    // Index 0 sits at the bottom and the last index at the top. Half the text
                    // height is added so the label is centred on its row, and the grid line below
                    // is drawn at this same shifted y.
                    val y =
                        drawableArea.bottom - (i * (height / labelCount)) + (textBounds.height() / 2f)

                    canvas.nativeCanvas.drawLine(
                        drawableArea.width,
                        y,
                        drawableArea.width + pointsDrawableArea.width,
                        y,
                        linePaint,
                    )

                    typeface?.let { textPaint.typeface = it }

                    canvas.nativeCanvas.drawText(
                        label,
                        x,
                        y,
                        textPaint,
                    )
                }
            }
        }
    }

}
