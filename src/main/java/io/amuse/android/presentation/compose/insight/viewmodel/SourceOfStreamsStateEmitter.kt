/*
 * Pushes each chart holder produced by SourceOfStreamsMonitor into the view model's
 * sourceOfStreamsState flow.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal class SourceOfStreamsStateEmitter(
    private val model: InsightsReleaseDetailViewModel
) {
    suspend operator fun invoke(holder: NetworkStateHolder) {
        model.sourceOfStreamsState.tryEmit(holder)
    }
}
