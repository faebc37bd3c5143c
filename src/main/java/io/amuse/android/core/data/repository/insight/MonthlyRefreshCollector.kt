/*
 * Handles one refresh timestamp for monthly track insights by either reporting SUCCESS at once or
 * combining the monthly network flow with the store list and passing each combined state to
 * sendMonthlyRefreshState.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Collects monthly refresh data for a single refreshedAt value.
 */
internal suspend fun SendChannel<State>.collectMonthlyRefresh(
    refreshedAt: Long,
    checkForRefreshedValueFrom: Long,
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
    refreshArtistId: Long,
    refreshIsrc: String,
) {
    // Equal timestamps mean nothing newer to fetch, so no network flow is started here.
    if (refreshedAt == checkForRefreshedValueFrom) {
        send(State.SUCCESS)
        return
    }

    // The fetch uses artistId and isrc, while the freshness record is written with refreshArtistId
    // and refreshIsrc.
    val latestMonthlyFlow = flow(monthlyNetworkFlowBody(repository, artistId, isrc)).combine(
        repository.getAllStores(),
        monthlyStoresCombiner(repository),
    )

    // collectLatest cancels sending a state when a newer one arrives, so an interrupted SUCCESS
    // may not be stored.
    latestMonthlyFlow.collectLatest { state ->
        sendMonthlyRefreshState(
            state = state,
            refreshedAt = refreshedAt,
            repository = repository,
            artistId = refreshArtistId,
            isrc = refreshIsrc,
        )
    }
}
