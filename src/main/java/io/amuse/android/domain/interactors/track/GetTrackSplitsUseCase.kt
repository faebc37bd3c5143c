/*
 * Reads one track's splits from the local store, refilling the store from the API when needed, and
 * turns each stored track split into a release split domain model. execute chooses between store
 * and network, getStored reads, converts and sorts, and the two private extensions translate
 * track-split DTOs and statuses into release-split ones by enum name.
 */
package io.amuse.android.domain.interactors.track

import io.amuse.android.data.cache.dao.TrackSplitsDao
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDto
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDtoMapper
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitInviteDto
import io.amuse.android.data.network.model.trackSplit.TrackSplitDto
import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus
import io.amuse.android.domain.model.releaseSplit.TrackSplits
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException

/**
 * The splits of one track of a release, highest rate first, from the stored track splits; the
 * release's splits are fetched and stored when fromApi is set or none are stored for the track.
 * A 403 from the API means the artist may not see them: splitsUnavailable is then true.
 */
class GetTrackSplitsUseCase(
    private val apiService: ApiService,
    private val releaseSplitDtoMapper: ReleaseSplitDtoMapper,
    private val trackSplitsDao: TrackSplitsDao,
) {
    fun execute(fromApi: Boolean, releaseId: Long, trackId: Long): Observable<TrackSplits> = rxSingle {
        // With fromApi the store is skipped, so the fetch below always runs.
        val stored = if (fromApi) emptyList() else getStored(releaseId, trackId)
        if (stored.isNotEmpty()) return@rxSingle TrackSplits(splits = stored)
        try {
            val fetched = apiService.getReleaseSplitsSuspend(releaseId)
            // Each stored row gets the requested releaseId in place of the fetched one, and the
            // store is read back so the result passes through the same conversion and sort.
            trackSplitsDao.insertSuspend(fetched.map { it.toEntity().copy(releaseId = releaseId) })
            // If the fetched splits hold none for this track, the splits list comes back empty.
            TrackSplits(splits = getStored(releaseId, trackId))
        } catch (e: HttpException) {
            // Other HTTP errors, and any non-HTTP failure, reach the subscriber as errors.
            if (e.code() != 403) throw e
            TrackSplits(splitsUnavailable = true)
        }
    }.toObservable()

    private suspend fun getStored(releaseId: Long, trackId: Long) =
        trackSplitsDao.getReleaseSplitsSuspend(releaseId, trackId)
            .map { releaseSplitDtoMapper.toDomainModel(it.toDto().toReleaseSplitDto()) }
            .sortedByDescending { it.rate }

    /**
     * Maps by name, so a TrackSplitStatus with no same-named ReleaseSplitStatus makes valueOf
     * throw IllegalArgumentException.
     */
    private fun TrackSplitStatus.toReleaseSplitStatus() = ReleaseSplitStatus.valueOf(name)

    private fun TrackSplitDto.toReleaseSplitDto() = ReleaseSplitDto(
        splitId = splitId,
        releaseId = releaseId,
        songId = songId,
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        profilePhoto = profilePhoto,
        rate = rate,
        status = status?.toReleaseSplitStatus(),
        startDate = startDate,
        endDate = endDate,
        invites = invites.map {
            ReleaseSplitInviteDto(
                inviteId = it.inviteId,
                inviteInviter = it.inviteInviter,
                inviteInviteeName = it.inviteInviteeName,
                inviteInvitee = it.inviteInvitee,
                inviteStatus = it.inviteStatus?.toReleaseSplitStatus(),
            )
        },
    )
}
