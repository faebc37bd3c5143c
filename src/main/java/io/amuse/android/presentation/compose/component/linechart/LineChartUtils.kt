/*
 * Computes the geometry of a line chart: a y-axis strip on the left, an x-axis strip along the
 * bottom, the plot area between them, and the points and paths inside it. Each area feeds the
 * next, since the y-axis right edge and the x-axis top bound the plot area. Point positions are
 * normalised against the value range shared by the whole holder. The line path is revealed point
 * by point through withProgress, and the fill path reuses that line and closes it down to the plot
 * bottom.
 */
package io.amuse.android.presentation.compose.component.linechart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Geometry of the line chart: the axis and plot areas, each point's position, and the bezier line
 * and fill paths revealed up to the animation progress.
 */
object LineChartUtils {

    // The y-axis labels take 50dp or a tenth of the width, whichever is smaller.
    fun calculateYAxisDrawableArea(density: Density, xAxisLabelSize: Float, size: Size): Rect {
        // Example: on a 1000 px wide canvas at density 2, 50dp is 100 px and a tenth of the width
        // is also 100 px, so right is 100.
        val right = minOf(with(density) { 50.dp.toPx() }, size.width * 10f / 100f)
        return Rect(left = 0f, top = 0f, right = right, bottom = size.height - xAxisLabelSize)
    }

    /**
     * A bottom strip labelHeight tall that starts at the y-axis width, so the two axis areas never
     * overlap.
     */
    fun calculateXAxisDrawableArea(yAxisWidth: Float, labelHeight: Float, size: Size): Rect =
        Rect(left = yAxisWidth, top = size.height - labelHeight, right = size.width, bottom = size.height)

    // offset is the percentage of the width kept clear on each side.
    fun calculateXAxisLabelsDrawableArea(xAxisDrawableArea: Rect, offset: Float): Rect {
        // Example: on a 600 px wide area with offset 5, 30 px is trimmed from each side.
        val horizontalOffset = xAxisDrawableArea.width * offset / 100f
        return Rect(
            left = xAxisDrawableArea.left + horizontalOffset,
            top = xAxisDrawableArea.top,
            right = xAxisDrawableArea.right - horizontalOffset,
            bottom = xAxisDrawableArea.bottom,
        )
    }

    /**
     * The inset comes from the x-axis width, just as in the label area, so points line up with
     * their labels. The plot runs from the canvas top down to the x-axis top.
     */
    fun calculateDrawableArea(xAxisDrawableArea: Rect, yAxisDrawableArea: Rect, size: Size, offset: Float): Rect {
        val horizontalOffset = xAxisDrawableArea.width * offset / 100f
        return Rect(
            left = yAxisDrawableArea.right + horizontalOffset,
            top = 0f,
            right = size.width - horizontalOffset,
            bottom = xAxisDrawableArea.top,
        )
    }

    fun calculatePointLocation(
        drawableArea: Rect,
        holder: CustomLineChartHolder,
        series: CustomLineChartData,
        point: CustomLineChartData.Point,
        index: Int,
    ): Offset {
        // Indices are spread evenly from 0 to 1, so with 5 points index 2 gives 0.5. A single
        // point sits at the left edge instead of dividing by zero.
        val x = if (series.points.size > 1) index.toFloat() / (series.points.size - 1) else 0f
        // The value is normalised over every series in holder. With min 10 and range 40, a value
        // of 30 gives 0.5. That fraction is subtracted from bottom because screen y grows
        // downward.
        val y = (point.value - holder.minYValue) / holder.yRange
        return Offset(
            x = drawableArea.left + x * drawableArea.width,
            y = drawableArea.bottom - y * drawableArea.height,
        )
    }

    /**
     * Calls block with how far the point at index is revealed (0..1): points before the animated
     * front get 1, the point at the front its partial share, later points nothing.
     */
    fun withProgress(index: Int, series: CustomLineChartData, transitionProgress: Float, block: (progress: Float) -> Unit) {
        val size = series.points.size
        // toIndex is the point at the animated front. With 4 points and progress 0.5, toIndex is
        // 3: indices 0 to 2 get 1, and index 3 gets (0.5 - 0.5) / 0.25 = 0. At progress 1, toIndex
        // is 5, so every point gets 1.
        val toIndex = (size * transitionProgress).toInt() + 1
        if (index == toIndex) {
            val divider = 1f / size
            val down = (index - 1) * divider
            block((transitionProgress - down) / divider)
        } else if (index < toIndex) {
            block(1f)
        }
    }

    fun calculateBezierLinePath(
        drawableArea: Rect,
        holder: CustomLineChartHolder,
        series: CustomLineChartData,
        transitionProgress: Float,
    ): Path {
        val path = Path()
        var previous: Offset? = null
        series.points.forEachIndexed { index, point ->
            withProgress(index, series, transitionProgress) { progress ->
                val location = calculatePointLocation(drawableArea, holder, series, point, index)
                // previous holds the full location of the last revealed point, so a partial
                // segment always starts from a complete point.
                val from = previous
                // The first revealed point only starts the path; no segment leads to it.
                if (from == null) {
                    path.moveTo(location.x, location.y)
                } else {
                    // The segment stops at progress of the way to the point, which is how the
                    // front point grows in during the animation. The coerce keeps it from
                    // overshooting.
                    val end = Offset(
                        x = from.x + (location.x - from.x) * progress.coerceAtMost(1f),
                        y = from.y + (location.y - from.y) * progress.coerceAtMost(1f),
                    )
                    // Both control points sit at the horizontal midpoint, one at the start height
                    // and one at the end height. The curve therefore leaves and reaches each point
                    // flat.
                    val controlX = from.x + (end.x - from.x) / 2f
                    path.cubicTo(controlX, from.y, controlX, end.y, end.x, end.y)
                }
                previous = location
            }
        }
        return path
    }

    fun calculateBezierFillPath(
        drawableArea: Rect,
        holder: CustomLineChartHolder,
        series: CustomLineChartData,
        transitionProgress: Float,
    ): Path {
        // With no points, the line path would be empty and have no usable bounds, so an empty path
        // is returned at once.
        if (series.points.isEmpty()) return Path()
        val path = calculateBezierLinePath(drawableArea, holder, series, transitionProgress)
        // The line's bounds give its leftmost and rightmost x, so the fill drops to the plot
        // bottom only under the part already drawn.
        val bounds = path.getBounds()
        path.lineTo(bounds.right, drawableArea.bottom)
        path.lineTo(bounds.left, drawableArea.bottom)
        path.close()
        return path
    }
}
