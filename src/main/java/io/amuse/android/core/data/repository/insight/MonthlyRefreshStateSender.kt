/*
 * Stores the monthly refresh timestamp on SUCCESS, then sends the state to the channel whatever
 * its value.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends monthly refresh progress state and updates the last refreshed timestamp.
 */
internal suspend fun SendChannel<State>.sendMonthlyRefreshState(
    state: State,
    refreshedAt: Long,
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
) {
    // LOADING and FAILURE do not touch the freshness record.
    if (state == State.SUCCESS) {
        repository.insightDataFreshnessDao.updateMonthlyRefreshedAt(
            store = "track",
            artistId = artistId,
            refreshedAt = refreshedAt,
            country = isrc,
        )
    }
    // Sent after the update, so a receiver seeing SUCCESS finds the timestamp already written.
    send(state)
}
