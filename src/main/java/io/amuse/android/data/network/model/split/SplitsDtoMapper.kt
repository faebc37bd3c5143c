/*
 * Converts splits both ways between the domain model and the network DTO, matching fields by name.
 * The list methods run the single-item conversions over each element, so the two directions stay
 * symmetric.
 */
package io.amuse.android.data.network.model.split

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.utils.mapOrEmpty

class SplitsDtoMapper :
    DomainMapper<Split, SplitDto> {

    override fun fromDomainModel(model: Split): SplitDto {
        // with(model) makes the model's properties the receiver, so each right-hand name reads
        // from the model, not from the DTO being built.
        return with(model) {
            SplitDto(
                id = id,
                rate = rate,
                status = status,
                artistName = artistName,
                songName = songName,
                songIsrc = songIsrc,
                coverArt = coverArt
            )
        }
    }

    /**
     * Nullable fields pass through as they are, with no defaults filled in, and this gives the
     * same result as SplitDto.convert.
     */
    override fun toDomainModel(entity: SplitDto): Split {
        return with(entity) {
            Split(
                id = id,
                rate = rate,
                status = status,
                artistName = artistName,
                songName = songName,
                songIsrc = songIsrc,
                coverArt = coverArt
            )
        }
    }

    override fun fromDomainList(modelList: List<Split>): List<SplitDto> {
        // Each element goes through fromDomainModel via mapOrEmpty, keeping the element order.
        return modelList.mapOrEmpty(::fromDomainModel)
    }

    override fun toDomainList(entityList: List<SplitDto>): List<Split> {
        return entityList.mapOrEmpty(::toDomainModel)
    }
}
