/*
 * Draws a line chart of a time series from InsightsTimeSeriesDetailViewModel for the given isrc
 * and upc. The flow is collected as state that starts as an empty list, so nothing is drawn until
 * a non-empty series arrives. Each pair's second value becomes a chart point in list order. Its
 * first value becomes a UTC date in the accessibility description.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.m2.style.m2ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.entry.entryModelOf
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTimeSeriesDetailViewModel

/**
 * The streams over time of a track (isrc), a release (upc) or, with both empty, the artist, for
 * the selected date range and store.
 */
@Composable
fun TimeSeriesDetailScreen(
    isrc: String,
    upc: String,
    viewModel: InsightsTimeSeriesDetailViewModel = hiltViewModel(),
) {
    // Keying remember on isrc and upc reuses one flow across recompositions. A new flow would
    // restart collection. Changing either argument builds a fresh flow.
    val seriesFlow = remember(isrc, upc) { viewModel.timeSeries(isrc, upc) }
    val series by seriesFlow.collectAsState(initial = emptyList())
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        if (series.isNotEmpty()) {
            ProvideChartStyle(m2ChartStyle()) {
                // entryModelOf puts the values at x = 0, 1, 2 and so on, so seconds 5, 7 and 2
                // give the points (0,5), (1,7) and (2,2).
                Chart(
                    chart = lineChart(),
                    model = entryModelOf(*series.map { it.second }.toTypedArray()),
                    // The chart draws on a canvas; its description gives each day's (or month's) figure.
                    modifier = Modifier
                        .height(240.dp)
                        .fillMaxWidth()
                        .semantics { contentDescription = series.joinToString { "${it.first.atZone(java.time.ZoneOffset.UTC).toLocalDate()}: ${it.second}" } },
                )
            }
        }
    }
}
