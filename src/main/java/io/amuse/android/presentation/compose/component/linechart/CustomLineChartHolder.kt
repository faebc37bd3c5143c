package io.amuse.android.presentation.compose.component.linechart

/**
 * The series one chart draws, with the value range shared by all of them so every line uses the
 * same y scale. isClickable is kept for callers that make the chart react to taps.
 */
data class CustomLineChartHolder(
    val data: List<CustomLineChartData>,
    val isClickable: Boolean = false,
) {
    val dataPoints: List<CustomLineChartData>
        get() = data

    val minYValue: Float
        get() = data.flatMap { it.points }.minOfOrNull { it.value } ?: 0f

    val maxYValue: Float
        get() = data.flatMap { it.points }.maxOfOrNull { it.value } ?: 0f

    // A flat series (or no data) gets a range of 1 so points sit on the bottom edge instead of
    // dividing by zero.
    val yRange: Float
        get() = (maxYValue - minYValue).takeIf { it > 0f } ?: 1f
}
