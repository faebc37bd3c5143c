/*
 * Converts tracks between the Room entity and the API model, delegating genre to GenreMapper.
 * Reading fills defaults for missing values, while writing needs the owning parent id, which
 * becomes the entity's releaseId.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.TrackErrorFlagsModel
import io.amuse.android.core.repository.api.model.TrackExplicitType
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.core.repository.api.model.TrackOrigin
import io.amuse.android.core.repository.room.entity.TrackEntity

class TrackMapper(private val genreMapper: GenreMapper) {

    /**
     * Null entity fields fall back as follows: explicit to NONE, origin to ORIGINAL, sequence to
     * 1, name to an empty string and errorFlags to a new TrackErrorFlagsModel. All other fields
     * are copied as stored.
     */
    fun mapEntity(entity: TrackEntity) = TrackModel(
        id = entity.id,
        explicit = entity.explicit ?: TrackExplicitType.NONE,
        version = entity.version,
        origin = entity.origin ?: TrackOrigin.ORIGINAL,
        sequence = entity.sequence ?: 1,
        name = entity.name ?: "",
        recordingYear = entity.recordingYear,
        isrc = entity.isrc,
        genre = genreMapper.mapEntity(entity.genre),
        youtubeContentId = entity.youtubeContentId,
        errorFlags = entity.errorFlags ?: TrackErrorFlagsModel(),
        filename = entity.filename,
        contributors = entity.contributors
    )

    fun mapModel(model: TrackModel, parentId: Long) = TrackEntity(
        id = model.id,
        explicit = model.explicit,
        version = model.version ?: "",
        origin = model.origin,
        sequence = model.sequence,
        name = model.name,
        recordingYear = model.recordingYear,
        isrc = model.isrc,
        genre = genreMapper.mapModel(model.genre),
        youtubeContentId = model.youtubeContentId,
        errorFlags = model.errorFlags,
        filename = model.filename,
        contributors = model.contributors,
        releaseId = parentId
    )

    fun mapEntities(entities: List<TrackEntity>) = entities.map { mapEntity(it) }
    /**
     * Every track in the list gets the same parentId.
     */
    fun mapModels(models: List<TrackModel>, parentId: Long) = models.map { mapModel(it, parentId) }
}
