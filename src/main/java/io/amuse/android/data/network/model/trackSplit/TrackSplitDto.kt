package io.amuse.android.data.network.model.trackSplit

import com.google.gson.Gson
import io.amuse.android.data.cache.entity.trackSplit.TrackSplitEntity
import io.amuse.android.domain.model.trackSplit.ReleaseSplitInvite
import io.amuse.android.domain.model.trackSplit.TrackSplit
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus
import kotlinx.datetime.Instant

/**
 * rate defaults to 0.0 and invites to an empty list, so both can be left out when building one.
 */
data class TrackSplitDto(
    val splitId: Long,
    var releaseId: Long?,
    val songId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double = 0.0,
    val status: TrackSplitStatus?,
    val startDate: Instant?,
    val endDate: Instant?,
    val invites: List<TrackSplitInviteDto> = arrayListOf(),
) {

    /**
     * Invites are stored as one JSON string made by Gson, not as separate rows. The entity takes
     * songId before releaseId.
     */
    fun toEntity(): TrackSplitEntity {
        return TrackSplitEntity(
            splitId,
            songId,
            releaseId,
            userId,
            firstName,
            lastName,
            profilePhoto,
            rate,
            status,
            startDate,
            endDate,
            Gson().toJson(invites, List::class.java)
        )
    }

    fun toDomain(): TrackSplit {
        return TrackSplit(
            splitId,
            releaseId,
            songId,
            userId,
            firstName,
            lastName,
            profilePhoto,
            rate,
            status,
            startDate,
            endDate,
            invites.map {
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
}
