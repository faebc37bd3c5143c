/*
 * Pairs a percentage with its Trend; equality compares both fields.
 */
package io.amuse.android.presentation.compose.models

data class TrendHolder(
    val percentage: Float,
    val trend: Trend
)
