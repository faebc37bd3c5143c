/*
 * Lets a collector of nullable artist DTOs receive nullable cached entities, converting each one
 * with convertDto.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.artist.convertDto
import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentArtistDtoCollector(private val collector: FlowCollector<ArtistDto?>) :
    FlowCollector<ArtistEntity?> {

    /**
     * A null entity is forwarded as null rather than skipped.
     */
    override suspend fun emit(value: ArtistEntity?) {
        collector.emit(
            value?.convertDto()
        )
    }
}
