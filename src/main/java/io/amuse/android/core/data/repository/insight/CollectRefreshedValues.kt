/*
 * Handles one refresh marker by either reporting success at once or fetching daily analytics and
 * storing them against the current store list. After storing, it hands the producer scope to
 * refreshedValueDetails for the second artist and ISRC, which continues sending states.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

suspend fun ProducerScope<State>.collectRefreshedValues(
    value: Long,
    checkForRefreshedValueFrom: Long,
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
    artistId2: Long,
    isrc2: String
) {
    // Only a changed refresh value triggers a new fetch; otherwise the data is already current
    if (value != checkForRefreshedValueFrom) {
        // The fetch flow emits exactly once, so combine re-runs the persist step with that same
        // result each time the store list emits.
        flow { fetchNetworkState(repository, artistId, isrc) }.combine(
            repository.getAllStores()
        ) { networkStateHolder, platformList ->
            persistArtistTrackDaily(networkStateHolder, platformList, repository)
        }
            .collectLatest {
                // Here `this` is the producer scope, not the emitted state, so
                // refreshedValueDetails can send into the same channel.
                refreshedValueDetails(value, this, repository, artistId2, isrc2)
            }
    } else {
        // An unchanged marker means nothing was fetched, so success is reported directly.
        send(State.SUCCESS)
    }
}
