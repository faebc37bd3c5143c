package io.amuse.android.data.cache.entity.trackSplit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.trackSplit.TrackSplitDto
import io.amuse.android.data.network.model.trackSplit.TrackSplitInviteDto
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus
import kotlinx.datetime.Instant

data class TrackSplitEntity (
    val splitId: Long,
    val songId: Long?,
    val releaseId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double = 0.0,
    val status: TrackSplitStatus?,
    val startDate: Instant?,
    val endDate: Instant?,
    // Invites are kept as a JSON array string
    val invites: String?
) {
    fun toDto(): TrackSplitDto {
        return TrackSplitDto(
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
            invites = invites?.let<String, List<TrackSplitInviteDto>> {
                // A fresh Gson parses with a TypeToken so elements come back as
                // TrackSplitInviteDto; a null string, or the text null, yields an empty ArrayList
                // instead of null.
                Gson().fromJson(
                    it,
                    object : TypeToken<List<TrackSplitInviteDto>>() {}.type
                )
            } ?: arrayListOf()
        )
    }
}
