/*
 * Maps releases between the API model and Room in two forms: a bare ReleaseEntity without tracks,
 * and ReleaseEntityMerged, which pairs the release row with its track rows. Genre goes through
 * GenreMapper and tracks through TrackMapper in both directions. Tracks can only be read through
 * the merged form, because the plain path yields an empty track list.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.room.entity.ReleaseEntity
import io.amuse.android.core.repository.room.entity.ReleaseEntityMerged
import io.amuse.android.core.repository.room.entity.TrackEntity

class ReleaseMapper(
    private val genreMapper: GenreMapper,
    private val trackMapper: TrackMapper
) {
    /**
     * ReleaseEntity carries no tracks, so the model comes back with an empty mutable list; callers
     * that need tracks must use mapMergedEntity.
     */
    fun mapEntity(entity: ReleaseEntity) = ReleaseModel(
        id = entity.id,
        type = entity.type,
        status = entity.status,
        name = entity.name,
        label = entity.label,
        releaseDate = entity.releaseDate,
        originalReleaseDate = entity.originalReleaseDate,
        upc = entity.upc,
        coverArt = entity.coverArt,
        errorFlags = entity.errorFlags,
        tracks = arrayListOf(),
        excludedStores = entity.excludedStores,
        excludedCountries = entity.excludedCountries,
        genre = genreMapper.mapEntity(entity.genre),
        contributors = entity.contributors,
        shareLink = entity.shareLink
    )

    /**
     * Takes tracks loaded alongside the release; the list may hold nulls, which are dropped before
     * the track mapper.
     */
    fun mapMergedEntity(entity: ReleaseEntity, tracks: List<TrackEntity?>) = ReleaseModel(
        id = entity.id,
        type = entity.type,
        status = entity.status,
        name = entity.name,
        label = entity.label,
        releaseDate = entity.releaseDate,
        originalReleaseDate = entity.originalReleaseDate,
        upc = entity.upc,
        coverArt = entity.coverArt,
        errorFlags = entity.errorFlags,
        tracks = trackMapper.mapEntities(tracks.filterNotNull()),
        excludedStores = entity.excludedStores,
        excludedCountries = entity.excludedCountries,
        genre = genreMapper.mapEntity(entity.genre),
        contributors = entity.contributors,
        shareLink = entity.shareLink
    )

    /**
     * Tracks are not written here; mapMergedModel is the path that stores them as separate rows.
     */
    fun mapModel(model: ReleaseModel) = ReleaseEntity(
        id = model.id,
        type = model.type,
        status = model.status,
        name = model.name,
        label = model.label,
        releaseDate = model.releaseDate,
        upc = model.upc,
        coverArt = model.coverArt,
        errorFlags = model.errorFlags,
        excludedStores = model.excludedStores,
        excludedCountries = model.excludedCountries,
        genre = genreMapper.mapModel(model.genre),
        contributors = model.contributors,
        shareLink = model.shareLink,
        originalReleaseDate = model.originalReleaseDate
    )

    fun mapEntities(entities: List<ReleaseEntity>) = entities.map { mapEntity(it) }

    /**
     * The release row is built first, then the track rows, and both are set on a freshly created
     * ReleaseEntityMerged.
     */
    fun mapMergedModel(model: ReleaseModel): ReleaseEntityMerged = ReleaseEntityMerged().apply {
        release = mapModel(model)
        // model.id is passed to TrackMapper with the tracks, so the track rows can be tied to this
        // release.
        tracks = trackMapper.mapModels(model.tracks, model.id)
    }


    fun mapMergedModel(models: List<ReleaseModel>) = models.map { mapMergedModel(it) }

    /**
     * Unpacks the merged row and delegates to the two-argument overload, which filters out null
     * tracks before mapping.
     */
    fun mapMergedEntity(entity: ReleaseEntityMerged) = mapMergedEntity(
        entity.release,
        entity.tracks
    )

    fun mapMergedEntity(entities: List<ReleaseEntityMerged>) = entities.map { mapMergedEntity(it) }
}
