/*
 * Handles one freshness value for artist playlist data. The reference value sends SUCCESS at once.
 * Any other value runs PlaylistNetworkFlow, maps the resulting holder through PlaylistFlowMap, and
 * passes the outcome to PlaylistRefreshEmitter together with the channel and the refresh artist
 * id.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RefreshedValueCollector(
    private val checkForRefreshedValueFrom: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
    private val refreshArtistId: Long,
) {
    suspend operator fun invoke(value: Long) {
        if (value == checkForRefreshedValueFrom) {
            scope.send(State.SUCCESS)
        } else {
            // The lambda's value shadows the parameter, so PlaylistRefreshEmitter receives the
            // mapped result, not the timestamp.
            flow { PlaylistNetworkFlow(repository, artistId).collect(this) }
                .map { PlaylistFlowMap(it, repository, artistId).invoke(artistId) }
                .collectLatest { value ->
                    PlaylistRefreshEmitter(
                        checkForRefreshedValueFrom,
                        scope,
                        repository,
                        refreshArtistId
                    ).invoke(value)
                }
        }
    }
}
