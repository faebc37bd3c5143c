/*
 * Starts the countries pipeline for one post and UPC. It combines the repository's country flow
 * with its state flow through MonitorCountriesCombiner and sends each result to
 * MonitorCountriesCollector, without emitting a loading value first.
 */
package io.amuse.android.presentation.compose.insight.screen

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class MonitorCountriesLauncher(
    private val viewModel: InsightsReleaseDetailViewModel,
    private val upc: String
) {
    suspend operator fun invoke(singlePostId: Long) {
        viewModel.insightRepository.getReleaseCountries(singlePostId, upc)
            .combine(
                viewModel.insightRepository.releaseCountriesState,
                MonitorCountriesCombiner(viewModel)::invoke
            )
            .collectLatest(MonitorCountriesCollector(viewModel)::invoke)
    }
}
