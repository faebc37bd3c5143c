/*
 * Turns a stream of release builder states into the Spotify profile search field text, skipping
 * states where that field is null.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.state.RBState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpotifySearchFieldFlow(
    private val upstream: Flow<RBState>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each emit runs inside the upstream collect, so the upstream waits until the collector
        // handles the value.
        upstream.collect { rbState: RBState ->
            rbState.spotifyProfileSearchField?.let { collector.emit(it) }
        }
    }
}
