package io.amuse.android.data.network.model.release_split

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.release_split.ReleaseSplit
import io.amuse.android.domain.model.release_split.ReleaseSplitInvite
import io.amuse.android.domain.utils.mapOrEmpty

class ReleaseSplitDtoMapper : DomainMapper<ReleaseSplit, ReleaseSplitDto> {
    /**
     * Copies every field unchanged, including nullable ids and status; the invite list is rebuilt
     * from new domain invite objects, so the result shares no invite objects with the input.
     */
    override fun toDomainModel(dataSourceModel: ReleaseSplitDto): ReleaseSplit {
        return ReleaseSplit(
            splitId = dataSourceModel.splitId,
            releaseId = dataSourceModel.releaseId,
            songId = dataSourceModel.songId,
            userId = dataSourceModel.userId,
            firstName = dataSourceModel.firstName,
            lastName = dataSourceModel.lastName,
            profilePhoto = dataSourceModel.profilePhoto,
            rate = dataSourceModel.rate,
            status = dataSourceModel.status,
            startDate = dataSourceModel.startDate,
            endDate = dataSourceModel.endDate,
            invites = dataSourceModel.invites.map { invite ->
                ReleaseSplitInvite(
                    inviteId = invite.inviteId,
                    inviteInviter = invite.inviteInviter,
                    inviteInviteeName = invite.inviteInviteeName,
                    inviteInvitee = invite.inviteInvitee,
                    inviteStatus = invite.inviteStatus,
                )
            }
        )
    }

    override fun fromDomainModel(domainModel: ReleaseSplit): ReleaseSplitDto {
        return ReleaseSplitDto(
            splitId = domainModel.splitId,
            releaseId = domainModel.releaseId,
            songId = domainModel.songId,
            userId = domainModel.userId,
            firstName = domainModel.firstName,
            lastName = domainModel.lastName,
            profilePhoto = domainModel.profilePhoto,
            rate = domainModel.rate,
            status = domainModel.status,
            startDate = domainModel.startDate,
            endDate = domainModel.endDate,
            invites = domainModel.invites.map { invite ->
                ReleaseSplitInviteDto(
                    inviteId = invite.inviteId,
                    inviteInviter = invite.inviteInviter,
                    inviteInviteeName = invite.inviteInviteeName,
                    inviteInvitee = invite.inviteInvitee,
                    inviteStatus = invite.inviteStatus,
                )
            }
        )
    }

    override fun toDomainList(dataSourceModels: List<ReleaseSplitDto>): List<ReleaseSplit> {
        return dataSourceModels.mapOrEmpty(::toDomainModel)
    }

    override fun fromDomainList(domainModels: List<ReleaseSplit>): List<ReleaseSplitDto> {
        return domainModels.mapOrEmpty(::fromDomainModel)
    }
}
