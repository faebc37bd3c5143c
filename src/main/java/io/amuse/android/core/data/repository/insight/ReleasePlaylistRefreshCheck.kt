/*
 * For each refresh value, this either reports success at once or fetches release playlists, maps
 * them into states and forwards each one. One id pair drives the fetch and the other keys the
 * freshness record.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

suspend fun ProducerScope<State>.checkReleasePlaylistRefresh(
    value: Long,
    checkForRefreshedValueFrom: Long,
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
    refreshArtistId: Long,
    refreshUpc: String,
) {
    // Data is already fresh for this value, so no network call is needed
    if (value == checkForRefreshedValueFrom) {
        this.send(State.SUCCESS)
    } else {
        val releasePlaylists = flow(releasePlaylistNetworkBlock(repository, artistId, upc))

        val releasePlaylistState = releasePlaylistStateFlow(
            entities = releasePlaylists,
            repository = repository,
            artistId = artistId,
            upc = upc
        )

        // collectLatest cancels handling of a state if a newer one arrives first. The stored
        // refresh time is the triggering value, not the current time.
        releasePlaylistState.collectLatest { state: State ->
            sendReleasePlaylistState(
                state = state,
                refreshedAt = value,
                repository = repository,
                artistId = refreshArtistId,
                upc = refreshUpc
            )
        }
    }
}
