/*
 * Drives release-tracks refreshes from a stream of refresh values. It calls refreshReleaseTracks
 * for each usable value, passing the same artist, UPC, state keys and channel every time.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun InsightReleaseRepository.refreshReleaseTracksFlow(
    channel: SendChannel<State>,
    flow: Flow<Long?>,
    checkForRefreshedValueFrom: Long,
    artistId: Long,
    upc: String,
    stateArtistId: Long,
    stateUpc: String,
) {
    // Nulls and consecutive repeats are dropped, and collectLatest cancels a refresh that is still
    // running when a new value arrives. For example, with emissions null, 5, 5, 7, refreshes start
    // only for 5 and 7, and the 5 refresh is cancelled if unfinished.
    flow.filterNotNull()
        .distinctUntilChanged()
        .collectLatest { value ->
            refreshReleaseTracks(
                value = value,
                checkForRefreshedValueFrom = checkForRefreshedValueFrom,
                artistId = artistId,
                upc = upc,
                stateArtistId = stateArtistId,
                stateUpc = stateUpc,
                channel = channel,
            )
        }
}
