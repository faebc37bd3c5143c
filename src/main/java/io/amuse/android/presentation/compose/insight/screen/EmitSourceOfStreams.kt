package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry

internal fun InsightsReleaseDetailViewModel.emitSourceOfStreams(
    holder: RestStateHolder<List<RotatedBarChartEntry>>
) {
    // Non-suspending emit; delivery depends on how sourceOfStreamsState is buffered.
    sourceOfStreamsState.tryEmit(holder)
}
