package io.amuse.android.presentation.compose.component

/**
 * One bar of RotatedBarChart: its label, its share of the total (value, read as allotment) and its
 * color as a string that android.graphics.Color.parseColor reads, such as "#FFAA00".
 */
data class RotatedBarChartEntry(
    val label: String,
    val value: Number,
    val color: String,
) {
    val name: String get() = label
    val allotment: Float get() = value.toFloat()
}
