/*
 * Copies track split records field by field between the network DTO and the cache entity,
 * converting only the invites list: Gson writes it to a JSON string for the cache and parses it
 * back when reading. The list methods pass each element to the matching single-item method through
 * mapOrEmpty.
 */
package io.amuse.android.data.cache.entity.trackSplit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.trackSplit.TrackSplitDto
import io.amuse.android.data.network.model.trackSplit.TrackSplitInviteDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class ReleaseSplitEntityMapper : DomainMapper<TrackSplitDto, TrackSplitEntity> {

    override fun fromDomainList(modelList: List<TrackSplitDto>): List<TrackSplitEntity> {
        return modelList.mapOrEmpty { fromDomainModel(it) }
    }

    /**
     * Serializes the invites against the raw List type with a fresh Gson; a null invites list is
     * stored as the JSON text null, not as a Kotlin null.
     */
    override fun fromDomainModel(model: TrackSplitDto): TrackSplitEntity {
        return TrackSplitEntity(
            splitId = model.splitId,
            releaseId = model.releaseId,
            songId = model.songId,
            userId = model.userId,
            firstName = model.firstName,
            lastName = model.lastName,
            profilePhoto = model.profilePhoto,
            rate = model.rate,
            status = model.status,
            startDate = model.startDate,
            endDate = model.endDate,
            invites = Gson().toJson(model.invites, List::class.java)
        )
    }

    override fun toDomainList(entityList: List<TrackSplitEntity>): List<TrackSplitDto> {
        return entityList.mapOrEmpty { toDomainModel(it) }
    }

    override fun toDomainModel(entity: TrackSplitEntity): TrackSplitDto {
        return TrackSplitDto(
            splitId = entity.splitId,
            releaseId = entity.releaseId,
            songId = entity.songId,
            userId = entity.userId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            profilePhoto = entity.profilePhoto,
            rate = entity.rate,
            status = entity.status,
            startDate = entity.startDate,
            endDate = entity.endDate,
            invites = entity.invites?.let<String, List<TrackSplitInviteDto>> {
                // The TypeToken subclass keeps the element type, so Gson yields
                // TrackSplitInviteDto objects rather than maps; a null column or the stored text
                // null both fall to the empty list.
                Gson().fromJson(
                    it,
                    object : TypeToken<List<TrackSplitInviteDto>>() {}.type
                )
            } ?: arrayListOf()
        )
    }
}
