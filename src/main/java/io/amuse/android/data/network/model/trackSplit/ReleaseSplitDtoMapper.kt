/*
 * Converts track splits between the network DTO and the domain model, field by field in both
 * directions. Each invite is rebuilt as the other layer's invite type with the same five values.
 * The list methods only hand each element to the single-item methods through mapOrEmpty. No state
 * is kept, so calls may come in any order.
 */
package io.amuse.android.data.network.model.trackSplit

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.trackSplit.ReleaseSplitInvite
import io.amuse.android.domain.model.trackSplit.TrackSplit
import io.amuse.android.domain.utils.mapOrEmpty

class ReleaseSplitDtoMapper : DomainMapper<TrackSplit, TrackSplitDto> {

    /**
     * Arguments are positional, so their order must follow TrackSplit's constructor. Swapping the
     * same-typed Long ids (releaseId, songId, userId) would still compile but would move the
     * values.
     */
    override fun toDomainModel(entity: TrackSplitDto): TrackSplit {
        return TrackSplit(
            entity.splitId,
            entity.releaseId,
            entity.songId,
            entity.userId,
            entity.firstName,
            entity.lastName,
            entity.profilePhoto,
            entity.rate,
            entity.status,
            entity.startDate,
            entity.endDate,
            entity.invites.map {
                ReleaseSplitInvite(
                    it.inviteId,
                    it.inviteInviter,
                    it.inviteInviteeName,
                    it.inviteInvitee,
                    it.inviteStatus
                )
            }
        )
    }

    override fun fromDomainModel(model: TrackSplit): TrackSplitDto {
        return TrackSplitDto(
            model.splitId,
            model.releaseId,
            model.songId,
            model.userId,
            model.firstName,
            model.lastName,
            model.profilePhoto,
            model.rate,
            model.status,
            model.startDate,
            model.endDate,
            model.invites.map {
                TrackSplitInviteDto(
                    it.inviteId,
                    it.inviteInviter,
                    it.inviteInviteeName,
                    it.inviteInvitee,
                    it.inviteStatus
                )
            }
        )
    }

    /**
     * Both list directions share the same per-item logic, so a change to a single-item method
     * reaches every list mapping.
     */
    override fun fromDomainList(modelList: List<TrackSplit>): List<TrackSplitDto> {
        return modelList.mapOrEmpty { fromDomainModel(it) }
    }

    override fun toDomainList(entityList: List<TrackSplitDto>): List<TrackSplit> {
        return entityList.mapOrEmpty { toDomainModel(it) }
    }

}
