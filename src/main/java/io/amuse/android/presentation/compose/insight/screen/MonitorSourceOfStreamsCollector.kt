/*
 * Pushes each source-of-streams result into the view model's sourceOfStreamsState, copying the
 * chart entries and the request state into a NetworkStateHolder.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel

class MonitorSourceOfStreamsCollector(private val model: InsightsTrackDetailViewModel) {
    suspend operator fun invoke(event: RestStateHolder<List<RotatedBarChartEntry>>) {
        model.sourceOfStreamsState.tryEmit(NetworkStateHolder(event.holder, event.state))
    }
}
