package io.amuse.android.data.cache.entity.track

import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.domain.utils.mapOrEmpty

/**
 * Converts a release's tracks between the network DTO and the cached rows, which carry the id of
 * their release.
 */
class TrackEntityMapper {

    fun fromDomainList(models: List<TrackDto>, releaseId: Long): List<TrackEntity> =
        models.mapOrEmpty { it.toEntity(releaseId) }

    fun toDomainList(entities: List<TrackEntity>): List<TrackDto> =
        entities.mapOrEmpty { it.toDto() }
}
