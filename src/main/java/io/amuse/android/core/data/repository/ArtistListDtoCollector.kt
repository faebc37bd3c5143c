/*
 * Lets a collector of artist DTO lists receive cached entity lists, converting each list before
 * passing it on.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.artist.toDtoList
import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.flow.FlowCollector

internal class ArtistListDtoCollector(private val collector: FlowCollector<List<ArtistDto>>) :
    FlowCollector<List<ArtistEntity>> {

    /**
     * Every incoming list produces exactly one downstream emission, including an empty list.
     */
    override suspend fun emit(value: List<ArtistEntity>) {
        collector.emit(value.toDtoList())
    }
}
