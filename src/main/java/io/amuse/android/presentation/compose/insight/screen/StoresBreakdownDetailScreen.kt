/*
 * Shows the store breakdown in a scrolling rotated bar chart. It reads the same stores-breakdown
 * state flow that the music overview uses. RetryLoadingWrapper decides from the state's load
 * status whether the chart is drawn. The chart's entries are cast from the state's untyped holder.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.component.RetryLoadingWrapper
import io.amuse.android.presentation.compose.component.RotatedBarChart
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel

/**
 * Every store's share of the streams, from the music overview's view model (the overview shows
 * only the first stores).
 */
@Composable
fun StoresBreakdownDetailScreen(insightsMusicViewModel: InsightsMusicViewModel) {
    // collectAsState reads the StateFlow's current value, so the screen recomposes each time the
    // view model publishes a new breakdown.
    val breakdownState by insightsMusicViewModel.storesBreakdownStateFlow.collectAsState()
    // The cast checks only that the holder is a List, not what its elements are. A holder that is
    // not a List gives an empty list.
    @Suppress("UNCHECKED_CAST")
    val breakdown = breakdownState.holder as? List<RotatedBarChartEntry> ?: emptyList()
    // verticalScroll comes after padding, so the 16 dp inset sits outside the scrolling area and
    // does not move while the chart scrolls.
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        RetryLoadingWrapper(state = breakdownState.state) {
            RotatedBarChart(
                modifier = Modifier.fillMaxWidth(),
                items = breakdown,
                total = 100f,
                limit = false,
            )
        }
    }
}
