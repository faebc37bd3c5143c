/*
 * Draws an animated multi-series line chart onto a Compose Canvas from a CustomLineChartHolder. It
 * first measures the y-axis area, then uses that area's width to lay out the x-axis, its label
 * strip and the plot area. Each series is drawn as a bezier line with a gradient fill, then
 * points, then x labels. A single Animatable that runs from 0 to 1 drives how much of each line,
 * fill and point set is drawn. It restarts whenever the holder's dataPoints change.
 */
package io.amuse.android.presentation.compose.component.linechart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.github.tehras.charts.line.renderer.line.GradientLineShader
import com.github.tehras.charts.line.renderer.line.LineDrawer
import com.github.tehras.charts.line.renderer.line.LineShader
import com.github.tehras.charts.line.renderer.line.NoLineShader
import com.github.tehras.charts.line.renderer.line.SolidLineDrawer
import com.github.tehras.charts.line.renderer.point.FilledCircularPointDrawer
import com.github.tehras.charts.line.renderer.point.PointDrawer
import com.github.tehras.charts.line.renderer.xaxis.SimpleXAxisDrawer
import com.github.tehras.charts.line.renderer.xaxis.XAxisDrawer
import com.github.tehras.charts.line.renderer.yaxis.SimpleYAxisDrawer
import com.github.tehras.charts.line.renderer.yaxis.YAxisDrawer
import io.amuse.android.R

/**
 * Several drawer parameters are accepted, but lines and fills are drawn with fixed drawers built
 * per series below. The y and x axis drawers must be the app's Amuse subclasses, because both are
 * cast before use.
 */
@Composable
fun CustomLineChartGraph(
    lineChartDataHolder: CustomLineChartHolder,
    modifier: Modifier = Modifier,
    animation: AnimationSpec<Float> = simpleChartAnimation(),
    pointDrawer: PointDrawer = FilledCircularPointDrawer(),
    lineDrawer: LineDrawer = SolidLineDrawer(),
    lineShader: LineShader = NoLineShader,
    xAxisDrawer: XAxisDrawer = SimpleXAxisDrawer(),
    yAxisDrawer: YAxisDrawer = SimpleYAxisDrawer(),
    horizontalOffset: Float = 5f
) {
    // Fails with IllegalStateException outside 0 to 25; a value of 5 insets the plot and labels by
    // 5% of the axis width on each side.
    check(horizontalOffset in 0f..25f) { "Horizontal offset is the % offset from sides, and should be between 0%-25%" }
    val context = LocalContext.current
    val font = ResourcesCompat.getFont(context, R.font.brown_std_regular)

    // Keyed on dataPoints, so new data yields a fresh Animatable that starts at 0 rather than
    // reusing the finished one.
    val animValue = remember(lineChartDataHolder.dataPoints) { Animatable(initialValue = 0f) }

    // Restarts whenever dataPoints changes: it snaps to 0 and then animates to 1. Each frame's
    // animValue.value is read inside the Canvas, which redraws the chart progressively.
    LaunchedEffect(key1 = lineChartDataHolder.dataPoints) {
        animValue.snapTo(0f)
        animValue.animateTo(1f, animation)
    }

    Canvas(modifier = modifier.fillMaxSize()) {
        drawIntoCanvas { canvas ->

            // Calculate the y-axis area first, so we can "inset" the chart by whatever is required
            val yAxisRegion =
                LineChartUtils.calculateYAxisDrawableArea(this, xAxisDrawer.requiredHeight(this), size)

            // X-axis area next (notching out for the y-axis region)
            // We have to do the y-axis first because of its width, we need that to know how much to
            // shift to ensure the labels are directly under their corresponding dots.
            val xAxisRegion = LineChartUtils.calculateXAxisDrawableArea(
                yAxisRegion.width,
                xAxisDrawer.requiredHeight(this),
                size
            )

            // Both the label strip and remainingArea use the same horizontalOffset, so each x
            // label lines up under the points plotted in the narrowed area.
            val xLabelRegion =
                LineChartUtils.calculateXAxisLabelsDrawableArea(
                    xAxisRegion,
                    horizontalOffset
                )

            val remainingArea = LineChartUtils.calculateDrawableArea(
                xAxisRegion,
                yAxisRegion,
                size,
                horizontalOffset
            )

            // Throws ClassCastException unless yAxisDrawer is an AmuseYAxisDrawer; labels span the
            // holder's minYValue to maxYValue in the loaded font.
            with(yAxisDrawer as AmuseYAxisDrawer) { drawYAxisLabels2(
                canvas, yAxisRegion, xAxisRegion,
                lineChartDataHolder.minYValue,
                lineChartDataHolder.maxYValue,
                font
            ) }
            // Draw all the lines
            lineChartDataHolder.dataPoints.forEach {
                // Each series gets a 2dp line in its own colour, and a null colour draws it
                // transparent. The path is computed from the current animation value, so the line
                // grows as the value rises toward 1.
                SolidLineDrawer(
                    thickness = 2.dp,
                    color = it.color ?: Color.Transparent
                ).drawLine(
                    this,
                    canvas,
                    LineChartUtils.calculateBezierLinePath(remainingArea, lineChartDataHolder, it, animValue.value)
                )

                // The fill under each line fades from 80% to 50% to 30% of the series colour, then
                // to transparent. It uses the same animation value as the line so both advance
                // together.
                GradientLineShader(
                    listOf(
                        it.color?.copy(alpha = 0.8f) ?: Color.Transparent,
                        it.color?.copy(alpha = 0.5f) ?: Color.Transparent,
                        it.color?.copy(alpha = 0.3f) ?: Color.Transparent,
                        Color.Transparent
                    )
                ).fillLine(
                    this,
                    canvas,
                    LineChartUtils.calculateBezierFillPath(
                        remainingArea,
                        lineChartDataHolder,
                        it,
                        animValue.value
                    )
                )
            }

            // Draw all the individual points
            lineChartDataHolder.dataPoints.forEach {
                // Points are drawn after every line and fill so they sit on top, and each one is
                // gated by withProgress with its index and the current animation value.
                it.points.forEachIndexed { i, elem ->
                    LineChartUtils.withProgress(i, it, animValue.value) { _ ->

                        pointDrawer.drawPoint(
                            this,
                            canvas,
                            LineChartUtils.calculatePointLocation(
                                remainingArea, lineChartDataHolder, it, elem, i
                            )
                        )
                    }
                }
            }

            // Labels from all series are merged and deduplicated by label text, keeping first
            // occurrences in series order. For example, Jan, Feb plus Feb, Mar gives Jan, Feb,
            // Mar. This cast requires an AmuseXAxisDrawer.
            with(xAxisDrawer as AmuseXAxisDrawer) { drawXAxisLabels2(
                canvas, xLabelRegion,
                lineChartDataHolder.dataPoints.flatMap { it.points }.distinctBy { it.label }.map { it.label },
                font
            ) }
        }
    }
}

/**
 * A 500 ms tween with Compose's default easing, used as the default chart animation.
 */
fun simpleChartAnimation(): TweenSpec<Float> = tween(durationMillis = 500)
