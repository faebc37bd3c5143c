/*
 * Reduces term-and-flag pairs to the term alone and drops pairs whose term is null.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpotifySearchTermFlow(
    private val upstream: Flow<Pair<String?, Boolean>>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The Boolean is discarded, and empty strings still pass, since only null is filtered out.
        upstream.collect { (term, _) ->
            term?.let { collector.emit(it) }
        }
    }
}
