/*
 * Converts release splits in both directions between the domain model and the network DTO, copying
 * each field by name. The dates are the only fields whose type changes: java.util.Date in the
 * domain and kotlinx Instant in the DTO, converted through java.time.Instant either way, with a
 * null date kept null. Invites are rebuilt field by field into the other side's invite type. The
 * list methods apply the single-item conversions through mapOrEmpty.
 */
package io.amuse.android.data.network.model.releaseSplit

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.releaseSplit.ReleaseSplit
import io.amuse.android.domain.model.releaseSplit.ReleaseSplitInvite
import io.amuse.android.domain.utils.mapOrEmpty
import java.util.Date
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant

class ReleaseSplitDtoMapper : DomainMapper<ReleaseSplit, ReleaseSplitDto> {

    override fun fromDomainList(modelList: List<ReleaseSplit>) = modelList.mapOrEmpty { fromDomainModel(it) }

    override fun fromDomainModel(model: ReleaseSplit): ReleaseSplitDto {
        // The safe calls turn a null domain date into a null DTO date, so a missing end date
        // survives the round trip.
        val dtoStartDate =
            model.startDate?.toInstant()?.toKotlinInstant()
        val dtoEndDate =
            model.endDate?.toInstant()?.toKotlinInstant()

        // Invites are copied one to one and in order, so an empty list maps to an empty list.
        val dtoInviteList =
            model.invites.map { splitInvite ->
                ReleaseSplitInviteDto(
                    inviteId = splitInvite.inviteId,
                    inviteInviter = splitInvite.inviteInviter,
                    inviteInviteeName = splitInvite.inviteInviteeName,
                    inviteInvitee = splitInvite.inviteInvitee,
                    inviteStatus = splitInvite.inviteStatus,
                )
            }

        return ReleaseSplitDto(
            splitId = model.splitId,
            releaseId = model.releaseId,
            songId = model.songId,
            userId = model.userId,
            firstName = model.firstName,
            lastName = model.lastName,
            profilePhoto = model.profilePhoto,
            rate = model.rate,
            status = model.status,
            startDate = dtoStartDate,
            endDate = dtoEndDate,
            invites = dtoInviteList,
        )
    }

    override fun toDomainList(entityList: List<ReleaseSplitDto>) =
        entityList.mapOrEmpty { toDomainModel(it) }

    override fun toDomainModel(entity: ReleaseSplitDto): ReleaseSplit {
        // Date holds milliseconds, so any finer part of the Instant is dropped, and Date.from
        // throws IllegalArgumentException for an instant beyond Date's range.
        val modelStartDate = entity.startDate?.let { Date.from(it.toJavaInstant()) }

        val modelEndDate = entity.endDate?.let { Date.from(it.toJavaInstant()) }

        val modelInviteList =
            entity.invites.map { splitInviteDto ->
                ReleaseSplitInvite(
                    inviteId = splitInviteDto.inviteId,
                    inviteInviter = splitInviteDto.inviteInviter,
                    inviteInviteeName = splitInviteDto.inviteInviteeName,
                    inviteInvitee = splitInviteDto.inviteInvitee,
                    inviteStatus = splitInviteDto.inviteStatus,
                )
            }

        // Rate is copied as is, so the DTO's 0.0 default never applies on this path.
        return ReleaseSplit(
            splitId = entity.splitId,
            releaseId = entity.releaseId,
            songId = entity.songId,
            userId = entity.userId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            profilePhoto = entity.profilePhoto,
            rate = entity.rate,
            status = entity.status,
            startDate = modelStartDate,
            endDate = modelEndDate,
            invites = modelInviteList,
        )
    }
}
