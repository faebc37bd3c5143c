/*
 * Bundles the name, description and caption strings for one insight date range.
 */
package io.amuse.android.presentation.compose.insight.model

data class InsightDateRangeResource(val name: String, val description: String, val caption: String)
