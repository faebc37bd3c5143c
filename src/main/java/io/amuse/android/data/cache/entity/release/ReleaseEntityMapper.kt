/*
 * Converts release data between network DTOs and cached entities in both directions. Cover art,
 * error flags and genre are flattened into JSON strings with Gson on the way into the cache and
 * parsed back on the way out. Tracks go through TrackEntityMapper and travel alongside the release
 * in a ReleaseEntityMerged, while the plain entity-to-DTO path leaves them out. On reading, a
 * missing error-flags value becomes a default ReleaseErrorFlagsDto and a missing schedule type
 * becomes STATIC.
 */
package io.amuse.android.data.cache.entity.release

import com.google.gson.Gson
import io.amuse.android.data.cache.entity.track.TrackEntity
import io.amuse.android.data.cache.entity.track.TrackEntityMapper
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.data.network.model.release.ReleaseCoverArtDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.utils.mapOrEmpty

class ReleaseEntityMapper(
    private val trackEntityMapper: TrackEntityMapper,
) : DomainMapper<ReleaseDto, ReleaseEntity> {

    override fun fromDomainList(modelList: List<ReleaseDto>): List<ReleaseEntity> =
        modelList.mapOrEmpty { fromDomainModel(it) }

    fun fromDomainMergedModelList(models: List<ReleaseEntityMerged>): List<ReleaseDto> =
        models.mapOrEmpty { toDomainMergedModel(it) }

    /**
     * Arguments are positional, so their order must follow the ReleaseEntity constructor; it
     * differs from the ReleaseDto order used when reading back, for example scheduleType comes
     * third here.
     */
    override fun fromDomainModel(model: ReleaseDto): ReleaseEntity =
        ReleaseEntity(
            model.id,
            model.type,
            model.scheduleType,
            model.status,
            model.name,
            model.label,
            model.created,
            model.releaseDate,
            model.releaseTimestamp,
            model.upc,
            model.coverArt?.let {
                // Each nested object is serialized with a fresh Gson instance; a null cover art or
                // genre stays null rather than becoming a JSON string.
                Gson().toJson(it, ReleaseCoverArtDto::class.java)
            },
            Gson().toJson(
                model.errorFlags,
                ReleaseErrorFlagsDto::class.java
            ),
            model.excludedStores,
            model.excludedCountries,
            model.genre?.let { Gson().toJson(it, GenreDto::class.java) },
            model.originalReleaseDate,
            model.contributors,
            model.shareLink,
            model.preSaveLink,
            model.includePreSaveLink
        )

    /**
     * Gives the same result as fromDomainList, as an overload taking a list.
     */
    fun fromDomainModel(models: List<ReleaseDto>): List<ReleaseEntity> =
        models.mapOrEmpty { fromDomainModel(it) }

    override fun toDomainList(entityList: List<ReleaseEntity>): List<ReleaseDto> {
        return entityList.mapOrEmpty { toDomainModel(it) }
    }

    /**
     * Pairs the release row with its track entities, passing the release id to the track mapper
     * alongside the DTO's tracks.
     */
    fun toDomainMergedModel(model: ReleaseDto): ReleaseEntityMerged =
        ReleaseEntityMerged(
            release = this@ReleaseEntityMapper.fromDomainModel(model),
            tracks = trackEntityMapper.fromDomainList(model.tracks, model.id)
        )

    fun toDomainMergedModel(
        entity: ReleaseEntity,
        tracks: List<TrackEntity>
    ): ReleaseDto {
        // Rebuilds a full DTO from a release row and its track rows; a stored JSON string that
        // Gson cannot parse makes fromJson throw.
        return ReleaseDto(
            entity.id,
            entity.type,
            entity.createdDate,
            entity.status,
            entity.name,
            entity.label,
            entity.releaseDate,
            entity.releaseTimestamp,
            entity.originalReleaseDate,
            entity.upc,
            entity.coverArt?.let {
                Gson().fromJson(
                    it,
                    ReleaseCoverArtDto::class.java
                )
            },
            entity.errorFlags?.let {
                // Missing flags become a default object, including when the stored string is the
                // JSON literal null, for which Gson returns null, so the DTO always gets a
                // non-null value.
                Gson().fromJson(
                    it,
                    ReleaseErrorFlagsDto::class.java
                )
            } ?: ReleaseErrorFlagsDto(),
            trackEntityMapper.toDomainList(tracks),
            entity.excludedStores,
            entity.excludedCountries,
            entity.scheduleType ?: ScheduleType.STATIC,
            entity.genre?.let { Gson().fromJson(it, GenreDto::class.java) },
            entity.contributors,
            entity.shareLink,
            entity.preSaveLink,
            entity.includePreSaveLink
        )
    }

    fun toDomainMergedModel(entity: ReleaseEntityMerged): ReleaseDto =
        toDomainMergedModel(entity.release, entity.tracks)

    /**
     * Prepares DTOs for storage as release rows plus track rows.
     */
    fun toDomainMergedModelList(models: List<ReleaseDto>): List<ReleaseEntityMerged> =
        models.mapOrEmpty { toDomainMergedModel(it) }

    /**
     * Builds a DTO without tracks. createdDate is passed through as stored and may be
     * null.
     */
    override fun toDomainModel(entity: ReleaseEntity): ReleaseDto {
        return ReleaseDto(
            entity.id,
            entity.type,
            entity.createdDate,
            entity.status,
            entity.name,
            entity.label,
            entity.releaseDate,
            entity.releaseTimestamp,
            entity.originalReleaseDate,
            entity.upc,
            entity.coverArt?.let {
                Gson().fromJson(
                    it,
                    ReleaseCoverArtDto::class.java
                )
            },
            entity.errorFlags?.let {
                Gson().fromJson(
                    it,
                    ReleaseErrorFlagsDto::class.java
                )
            } ?: ReleaseErrorFlagsDto(),
            arrayListOf(),
            entity.excludedStores,
            entity.excludedCountries,
            entity.scheduleType ?: ScheduleType.STATIC,
            entity.genre?.let { Gson().fromJson(it, GenreDto::class.java) },
            entity.contributors,
            entity.shareLink,
            entity.preSaveLink,
            entity.includePreSaveLink
        )
    }
}
