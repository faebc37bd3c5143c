/*
 * Records a successful release-tracks refresh in the freshness DAO, then forwards the state to the
 * channel whether it is SUCCESS or not.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel

internal suspend fun InsightReleaseRepository.collectReleaseTracksState(
    state: State,
    refreshedAt: Long,
    artistId: Long,
    upc: String,
    channel: SendChannel<State>,
) {
    if (state == State.SUCCESS) {
        // Under store "release", the UPC is passed as the country argument. The write happens
        // before the send, so SUCCESS reaches the channel only after this call returns.
        insightDataFreshnessDao.updateTracksRefreshedAt(
            store = "release",
            artistId = artistId,
            refreshedAt = refreshedAt,
            country = upc,
        )
    }
    channel.send(state)
}
