/*
 * One chart series: an optional colour plus points, each pairing a value with its label.
 */
package io.amuse.android.presentation.compose.component.linechart

import androidx.compose.ui.graphics.Color

data class CustomLineChartData(
    val color: Color?,
    val points: List<Point>
) {
    data class Point(
        val value: Float,
        val label: String
    )
}
