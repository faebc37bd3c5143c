/*
 * Handles one refresh value for a track. It either confirms freshness at once, or runs a playlist
 * fetch and passes each resulting state to a PlaylistRefreshSender. The fetch uses artistId and
 * isrc, while the refresh time is recorded under refreshArtistId and refreshIsrc.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal class PlaylistRefreshCollector(
    private val checkForRefreshedValueFrom: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
    private val refreshArtistId: Long,
    private val refreshIsrc: String,
) {
    // Reports success when the value is the already known refresh time, otherwise refreshes the playlists and records the new refresh time.
    suspend operator fun invoke(value: Long) {
        when (value) {
            // For example, with checkForRefreshedValueFrom 100, a value of 100 sends SUCCESS with
            // no network call, while 120 starts a refresh.
            checkForRefreshedValueFrom -> scope.send(State.SUCCESS)
            else -> {
                PlaylistTransformFlow(
                    upstream = flow {
                        // This fetch body is cold and runs only when the transformed flow is
                        // collected below. There, collectLatest cancels a sender still handling an
                        // older state once a newer state arrives.
                        PlaylistsNetworkStateBlock(
                            repository = repository,
                            artistId = artistId,
                            isrc = isrc,
                        ).invoke(this)
                    },
                    repository = repository,
                    artistId = artistId,
                ).collectLatest { state ->
                    PlaylistRefreshSender(
                        refreshedAt = value,
                        channel = scope,
                        repository = repository,
                        artistId = refreshArtistId,
                        isrc = refreshIsrc,
                    ).invoke(state)
                }
            }
        }
    }
}
