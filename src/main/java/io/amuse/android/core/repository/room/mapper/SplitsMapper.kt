/*
 * Copies splits between the Room entity and the API model, with the same seven fields each way:
 * id, rate, status, artist and song names, ISRC and cover art. A round trip therefore keeps every
 * value, and the list helpers keep input order.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.SplitModel
import io.amuse.android.core.repository.room.entity.SplitEntity

class SplitsMapper {
    fun mapEntity(entity: SplitEntity) = SplitModel(
        id = entity.id,
        rate = entity.rate,
        status = entity.status,
        artistName = entity.artistName,
        songName = entity.songName,
        songIsrc = entity.songIsrc,
        coverArt = entity.coverArt
    )

    fun mapModel(model: SplitModel) = SplitEntity(
        id = model.id,
        rate = model.rate,
        status = model.status,
        artistName = model.artistName,
        songName = model.songName,
        songIsrc = model.songIsrc,
        coverArt = model.coverArt
    )

    fun mapEntities(storeEntityList: List<SplitEntity>) = storeEntityList.map { mapEntity(it) }
    fun mapModels(storeModelList: List<SplitModel>) = storeModelList.map { mapModel(it) }
}
