/*
 * Sends a playlist state to the producer, recording the refresh time first when it succeeded.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope

suspend fun ProducerScope<State>.sendReleasePlaylistState(
    state: State,
    refreshedAt: Long,
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
) {
    if (state == State.SUCCESS) {
        // The upc is stored in the country field under store "release", and the record is written
        // before the send.
        repository.insightDataFreshnessDao.updatePlaylistRefreshedAt(
            store = "release",
            artistId = artistId,
            refreshedAt = refreshedAt,
            country = upc
        )
    }
    this.send(state)
}
