/*
 * Converts splits between the domain Split and the cached SplitEntity, one at a time or as whole
 * lists. The list methods hand each element to the single-item conversions, so a field change only
 * needs to be made in those two.
 */
package io.amuse.android.data.cache.entity.split

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.utils.mapOrEmpty

class SplitsEntityMapper : DomainMapper<Split, SplitEntity> {
    override fun toDomainList(entityList: List<SplitEntity>) =
        entityList.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(modelList: List<Split>) =
        modelList.mapOrEmpty { fromDomainModel(it) }

    /**
     * Arguments are positional, so they must keep the SplitEntity constructor order: id, rate,
     * status, artistName, songName, songIsrc, coverArt.
     */
    override fun fromDomainModel(model: Split): SplitEntity =
        SplitEntity(
            model.id,
            model.rate,
            model.status,
            model.artistName,
            model.songName,
            model.songIsrc,
            model.coverArt
        )

    /**
     * Mirrors fromDomainModel by passing the same seven fields back in the same order.
     */
    override fun toDomainModel(entity: SplitEntity): Split =
        Split(
            entity.id,
            entity.rate,
            entity.status,
            entity.artistName,
            entity.songName,
            entity.songIsrc,
            entity.coverArt
        )
}
