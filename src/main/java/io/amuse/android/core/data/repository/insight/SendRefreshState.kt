package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel

suspend inline fun SendChannel<State>.sendRefreshState(
    state: State,
    repository: InsightOverviewRepository,
    artistId: Long,
    refreshedAt: Long,
) {
    // The overview freshness timestamp only advances on success, so a failed refresh stays due.
    if (state == State.SUCCESS) {
        repository.insightDataFreshnessDao.updateDailyRefreshedAt(
            store = "overview",
            artistId = artistId,
            refreshedAt = refreshedAt,
        )
    }
    // The state is sent after the update, even when the state is not SUCCESS.
    send(state)
}
