/*
 * Republishes a source-of-streams chart result on the view model's sourceOfStreamsState flow,
 * copying its entries and load state into a NetworkStateHolder.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel

internal fun InsightsReleaseDetailViewModel.emitSourceOfStreams(
    holder: RestStateHolder<List<RotatedBarChartEntry>>
) {
    // tryEmit does not suspend, and its Boolean result is not checked here.
    sourceOfStreamsState.tryEmit(NetworkStateHolder(holder.holder, holder.state))
}
