package io.amuse.android.data.cache.entity.release_split

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.release_split.ReleaseSplitDto
import io.amuse.android.data.network.model.release_split.ReleaseSplitInviteDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

class ReleaseSplitEntityMapper : DomainMapper<ReleaseSplitDto, ReleaseSplitEntity> {

    /**
     * A null invites string yields an empty ArrayList rather than null, so callers of the DTO get
     * a list either way.
     */
    override fun toDomainModel(entity: ReleaseSplitEntity): ReleaseSplitDto =
        ReleaseSplitDto(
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
            invites = entity.invites?.let {
                // Gson may return null here; the non-null declaration makes that fail instead of falling back
                val list: List<ReleaseSplitInviteDto> = Gson().fromJson(it,object : TypeToken<List<ReleaseSplitInviteDto?>?>() {}.type)
                list
            } ?: arrayListOf()
        )

    /**
     * Invites are serialized with the raw List type, so each element is written from its runtime
     * fields; an empty list is stored as "[]" and reads back as an empty list.
     */
    override fun fromDomainModel(model: ReleaseSplitDto): ReleaseSplitEntity =
        ReleaseSplitEntity(
            splitId =model.splitId,
            songId = model.songId,
            releaseId = model.releaseId,
            userId = model.userId,
            firstName = model.firstName,
            lastName = model.lastName,
            profilePhoto = model.profilePhoto,
            rate = model.rate,
            status = model.status,
            startDate = model.startDate,
            endDate = model.endDate,
            invites = Gson().toJson(model.invites,List::class.java)
        )

    override fun toDomainList(entities: List<ReleaseSplitEntity>): List<ReleaseSplitDto> =
        entities.mapOrEmpty { toDomainModel(it) }

    /**
     * Each DTO goes through fromDomainModel.
     */
    override fun fromDomainList(models: List<ReleaseSplitDto>): List<ReleaseSplitEntity> =
        models.mapOrEmpty { fromDomainModel(it) }
}
