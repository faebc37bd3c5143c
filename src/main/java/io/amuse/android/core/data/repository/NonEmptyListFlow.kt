/*
 * Wraps a flow of artist entity lists so its collectors never receive an empty list.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListFlow(private val upstream: Flow<List<ArtistEntity>>) :
    Flow<List<ArtistEntity>> {
    /**
     * NonEmptyListCollector filters each emission.
     */
    override suspend fun collect(collector: FlowCollector<List<ArtistEntity>>) {
        upstream.collect((NonEmptyListCollector(collector)))
    }
}
