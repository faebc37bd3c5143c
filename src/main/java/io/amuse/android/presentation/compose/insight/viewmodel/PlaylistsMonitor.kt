/*
 * Keeps the view model's playlist state up to date for one release and store. It first publishes
 * an empty loading holder, then maps each pairing of repository data and refresh state through
 * PlaylistItemsMapper and emits the result.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class PlaylistsMonitor(
    private val model: InsightsReleaseDetailViewModel,
    private val upc: String
) {
    suspend operator fun invoke(storeId: Long) {
        model.playlistsStateFlow.tryEmit(
            NetworkStateHolder(
                holder = emptyList<ItemHolder>(),
                state = State.LOADING
            )
        )
        val playlistsFlow = model.insightOverviewRepository
            .getPlaylists(
                artistId = storeId,
                upc = upc,
                category = InsightFilterCategoryType.RELEASE_DETAIL
            )
        // combine waits until both flows have emitted, then recomputes when either emits.
        // collectLatest cancels an unfinished emit when a newer value arrives, and invoke stays
        // suspended while collection runs.
        playlistsFlow.combine(
            flow = model.playlistRefreshState,
            transform = PlaylistItemsMapper(model)::invoke
        ).collectLatest(PlaylistsStateEmitter(model)::invoke)
    }
}
