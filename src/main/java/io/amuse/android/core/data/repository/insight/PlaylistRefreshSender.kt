/*
 * Sends one playlist refresh state into a channel, writing the refresh time to the track's
 * freshness row before a success goes out.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel

internal class PlaylistRefreshSender(
    private val refreshedAt: Long,
    private val channel: SendChannel<State>,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
) {
    // Records the track's playlist refresh time once the refresh succeeds, then forwards the state.
    suspend operator fun invoke(state: State) {
        // Loading or error states leave the stored refresh time unchanged.
        if (state == State.SUCCESS) {
            repository.insightDataFreshnessDao.updatePlaylistRefreshedAt(
                "track",
                artistId,
                refreshedAt,
                isrc,
            )
        }
        // send suspends while the channel cannot take the element, so the database write finishes
        // first and backpressure reaches the caller.
        channel.send(state)
    }
}
