/*
 * Runs one release-tracks refresh for a refresh value and sends the resulting State on the
 * channel. If the value equals checkForRefreshedValueFrom, SUCCESS is sent without a network call.
 * Otherwise each fetch result is converted by emitInsightMasterDetail and passed to
 * collectReleaseTracksState. That function records freshness under stateArtistId and stateUpc, not
 * the fetched artistId and upc.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal suspend fun InsightReleaseRepository.refreshReleaseTracks(
    value: Long,
    checkForRefreshedValueFrom: Long,
    artistId: Long,
    upc: String,
    stateArtistId: Long,
    stateUpc: String,
    channel: SendChannel<State>,
) {
    // Already refreshed for this value: report success without a network call
    if (value == checkForRefreshedValueFrom) {
        channel.send(State.SUCCESS)
    } else {
        // The outer flow re-emits the inner flow's holders through NetworkStateHolderForwarder.
        // Downstream, collectLatest cancels the handling of an earlier state when a newer one
        // arrives.
        flow {
            flow {
                // Any exception thrown during the fetch is caught below, logged and turned into a
                // FAILURE holder. The flow therefore ends normally instead of rethrowing.
                emitReleaseTracksState(this, artistId, upc)
            }.catch { e ->
                emitReleaseTracksFailure(this, e)
            }.collect(NetworkStateHolderForwarder(this))
        }.map { responseDto ->
            emitInsightMasterDetail(this, responseDto, upc)
        }.collectLatest { state ->
            collectReleaseTracksState(
                state = state,
                refreshedAt = value,
                artistId = stateArtistId,
                upc = stateUpc,
                channel = channel,
            )
        }
    }
}
