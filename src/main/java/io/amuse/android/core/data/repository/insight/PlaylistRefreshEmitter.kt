/*
 * Reports one refresh outcome to a producer channel, recording the refresh time first when the
 * outcome is a success.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope

internal class PlaylistRefreshEmitter(
    private val refreshedAt: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(state: State) {
        // Only SUCCESS updates the "overview" store's playlist refresh time for this artist.
        if (state == State.SUCCESS) {
            repository.insightDataFreshnessDao.updatePlaylistRefreshedAt(
                store = "overview",
                artistId = artistId,
                refreshedAt = refreshedAt
            )
        }
        // Every state is sent, whatever its outcome; send suspends while the channel is full.
        scope.send(state)
    }
}
