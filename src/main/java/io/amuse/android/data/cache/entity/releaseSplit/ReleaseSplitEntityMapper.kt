/*
 * Converts release split network DTOs into cached entities and back, copying every field directly
 * except invites. On the way in, Gson serializes the invite list to JSON text. On the way out,
 * that text is parsed back into ReleaseSplitInviteDto objects, and a null invites column becomes
 * an empty list. The list methods run the single-item conversions through mapOrEmpty.
 */
package io.amuse.android.data.cache.entity.releaseSplit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDto
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitInviteDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.utils.mapOrEmpty

/**
 * Keeps no state; each conversion that touches invites creates its own Gson instance.
 */
class ReleaseSplitEntityMapper :
    DomainMapper<ReleaseSplitDto, ReleaseSplitEntity> {

    override fun fromDomainModel(model: ReleaseSplitDto): ReleaseSplitEntity =
        with(model) {
            ReleaseSplitEntity(
                splitId = splitId,
                releaseId = releaseId,
                songId = songId,
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                profilePhoto = profilePhoto,
                rate = rate,
                status = status,
                startDate = startDate,
                endDate = endDate,
                // invites are stored as a JSON string
                invites = Gson().toJson(invites, List::class.java)
            )
        }

    override fun toDomainModel(entity: ReleaseSplitEntity): ReleaseSplitDto =
        with(entity) {

            ReleaseSplitDto(
                splitId = splitId,
                releaseId = releaseId,
                songId = songId,
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                profilePhoto = profilePhoto,
                rate = rate,
                status = status,
                startDate = startDate,
                endDate = endDate,
                invites = invites?.let {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ReleaseSplitInviteDto objects rather than untyped maps.
                    val list: List<ReleaseSplitInviteDto> = Gson().fromJson(it, object :
                        TypeToken<List<ReleaseSplitInviteDto>>() {}.type)
                    list
                } ?: arrayListOf()
            )
        }

    /**
     * Both list methods hand each element to the matching single-item converter above.
     */
    override fun fromDomainList(modelList: List<ReleaseSplitDto>): List<ReleaseSplitEntity> =
        modelList.mapOrEmpty(::fromDomainModel)

    override fun toDomainList(entityList: List<ReleaseSplitEntity>): List<ReleaseSplitDto> =
        entityList.mapOrEmpty(::toDomainModel)
}
