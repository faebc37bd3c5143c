/*
 * Runs the same pipeline as PlaylistsMonitor over the same repository query, but feeds
 * sourceOfStreamsState. It posts an empty loading holder, then turns each pairing of playlist data
 * and refresh state into chart entries through SourceOfStreamsMapper.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SourceOfStreamsMonitor(
    private val model: InsightsReleaseDetailViewModel,
    private val upc: String
) {

    suspend operator fun invoke(storeId: Long) {
        model.sourceOfStreamsState.tryEmit(
            NetworkStateHolder(
                holder = emptyList<RotatedBarChartEntry>(),
                state = State.LOADING
            )
        )
        // Builds its own getPlaylists flow, with the same arguments that PlaylistsMonitor uses.
        val playlistsFlow = model.insightOverviewRepository
            .getPlaylists(
                artistId = storeId,
                upc = upc,
                category = InsightFilterCategoryType.RELEASE_DETAIL
            )
        // Recomputes when either the data or the refresh state emits. collectLatest keeps this
        // call suspended while collection runs.
        playlistsFlow.combine(
            flow = model.playlistRefreshState,
            transform = SourceOfStreamsMapper(model)::invoke
        ).collectLatest(SourceOfStreamsStateEmitter(model)::invoke)
    }
}
