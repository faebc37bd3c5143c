/*
 * Turns the release builder's model into the ReleaseBody network request, with one TrackBody per
 * track. It first changes the input model itself: a lone track takes the release name and title
 * language, and an ASAP schedule clears the release date. Required fields are force-unwrapped, so
 * an incomplete model throws NullPointerException instead of producing a body. Tracks are numbered
 * from 1 in list order, each artist's contributor roles are merged into one entry, and split
 * percentages become fractions.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import io.amuse.android.R
import io.amuse.android.data.network.requestBody.release.ReleaseBody
import io.amuse.android.data.network.requestBody.release.TrackBody
import io.amuse.android.data.network.requestBody.release.TrackContributorBody
import io.amuse.android.data.network.requestBody.release.TrackSplitBody
import io.amuse.android.data.network.requestBody.release.TrackSplitInviteBody
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.util.getResString
import java.time.ZoneId
import kotlinx.datetime.toKotlinLocalDate

class RBModelMapper {

    fun toReleaseBody(model: RBReleaseModel, hyperFollowId: Long, artistName: String, isRelease: Boolean): ReleaseBody {
        // a single-track release takes the release name and title language for its track
        if (model.tracks.size == 1) {
            val track = model.tracks.first()
            // Writes into the model's own track object before mapping, so toTrackBody below reads
            // the release name as the track name.
            track.trackName = model.releaseName
            track.trackTitleLanguage = model.releaseTitleLanguage
        }
        if (model.scheduleType == ScheduleType.ASAP) {
            // Clearing the date on the model makes releaseDate go out as null for ASAP releases,
            // and the caller's model keeps that change.
            model.releaseDate = null
        }

        // When isRelease is true the model's label name is sent; otherwise the artist name is used
        // as the label.
        val distributionLabel = if (isRelease) model.labelName else artistName

        return ReleaseBody(
            artistId = hyperFollowId,
            label = distributionLabel,
            name = model.releaseName!!,
            coverArtFilename = model.coverArtFilename!!,
            languageCode = model.releaseTitleLanguage?.languageCode!!,
            genre = model.genre!!,
            excludedStores = model.unselectedStoreIds.toList(),
            excludedCountries = model.getUnselectedAndDisabledCountries(),
            releaseDate = model.releaseDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()?.toKotlinLocalDate(),
            releaseTimestamp = null,
            originalReleaseDate = model.originalReleaseDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()?.toKotlinLocalDate(),
            songs = model.tracks.mapIndexed { index, track -> toTrackBody(track, index, model.genre!!, model.releaseTitleLanguage!!) },
            scheduleType = model.scheduleType.value,
            includePreSaveLink = model.includePreSaveLink,
        )
    }

    private fun toTrackBody(model: RBTrackModel, position: Int, genre: Genre, releaseLanguage: RBRLanguageModel): TrackBody {
        // Featured artists, contributors and writers are combined in that order; an artist listed
        // as both featured and writer ends up as one entry with both role lists joined, and
        // duplicate roles are kept.
        val contributorModels = (model.featuredArtists + model.contributors + model.writers)
        val joinedContributorRoles = hashMapOf<Long, MutableList<String>>()
        contributorModels.forEach {
            val role = joinedContributorRoles[it.artistId!!] ?: mutableListOf()
            role.addAll(it.roles)
            joinedContributorRoles[it.artistId!!] = role
        }

        return TrackBody(
            name = model.trackName!!,
            sequence = position + 1,
            version = if (model.isRemastered()) {
            // Remastered tracks replace the version with a resource string formatted with
            // remasteredYear; other tracks send trackVersion as it is.
            String.format(
                getResString(R.string.release_detail_lbl_remastered_year_version),
                model.remasteredYear,
                )
            } else {
                model.trackVersion
            },
            explicit = model.explicitType?.value!!,
            origin = model.trackOrigin?.value!!,
            recordingYear = model.recordingYear!!,
            genre = genre,
            youtubeContentId = model.youtubeContentId.value,
            filename = model.trackFileName!!,
            audioS3Key = model.audioS3Key,
            audioDropboxLink = model.audioDropboxLink,
            audioGdriveAuthCode = model.audioGdriveAuthCode,
            audioGdriveFileId = model.gdriveFileId,
            coverLicensor = model.coverLicensor,
            languageCode = model.trackTitleLanguage?.languageCode ?: releaseLanguage.languageCode,
            audioLanguageCode = model.trackLyricsLanguage?.languageCode!!,
            isrc = model.isrc,
            previewStartTime = model.previewStartTime,
            artistsRoles = joinedContributorRoles.map {
                TrackContributorBody(
                    artistId = it.key,
                    roles = it.value,
                )
            },
            royaltySplits = model.splits.map { splitModel ->
                val emailToSend = splitModel.email?.takeIf { it.isNotEmpty() }
                val phoneToSend = splitModel.phone?.takeIf { it.isNotEmpty() }

                // An invite is built only for split holders without a userId; known users are
                // referenced by userId alone.
                val invitation = if (splitModel.userId == null) {
                    TrackSplitInviteBody(
                        name = splitModel.name,
                        email = emailToSend,
                        phoneNumber = phoneToSend,
                    )
                } else {
                    null
                }

                TrackSplitBody(
                    userId = splitModel.userId,
                    rate = splitModel.rate?.let { if (it.toDouble() > 0.0) it.toDouble() / 100.0 else 0.0 } ?: 0.0,
                    invite = invitation,
                )
            },
        )
    }
}
