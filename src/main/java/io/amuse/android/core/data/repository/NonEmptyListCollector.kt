/*
 * Passes entity lists downstream only when they hold at least one artist.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListCollector(private val collector: FlowCollector<List<ArtistEntity>>) :
    FlowCollector<List<ArtistEntity>> {

    override suspend fun emit(value: List<ArtistEntity>) {
        // Empty lists are dropped, so downstream gets no emission for them.
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
