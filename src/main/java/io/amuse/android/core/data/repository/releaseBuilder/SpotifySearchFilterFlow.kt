/*
 * Passes on only the term-and-flag pairs that should trigger a Spotify search, unchanged.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpotifySearchFilterFlow(
    private val upstream: Flow<Pair<String, Boolean>>,
) : Flow<Pair<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        upstream.collect { pair ->
            val (term, enable) = pair
            // Both must hold: ("  ", true) and ("drake", false) are dropped, while ("drake", true)
            // is emitted.
            if (term.isNotBlank() && enable) collector.emit(pair)
        }
    }
}
