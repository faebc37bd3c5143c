/*
 * Converts the release builder's model into the network ReleaseBody and turns each track into a
 * TrackBody numbered by its list position. toReleaseBody passes the release genre and title
 * language to each track's conversion. That conversion merges contributor entries by artist and
 * converts split percentages. Required fields are unwrapped with !!, so a missing value throws
 * NullPointerException during mapping, and every track must be an RBTrackModel.
 */
package io.amuse.android.presentation.screens.release_builder

import io.amuse.android.R
import io.amuse.android.data.network.request_body.release.ReleaseBody
import io.amuse.android.data.network.request_body.release.TrackBody
import io.amuse.android.data.network.request_body.release.TrackContributorBody
import io.amuse.android.data.network.request_body.release.TrackSplitBody
import io.amuse.android.data.network.request_body.release.TrackSplitInviteBody
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.presentation.screens.release_builder.release.RBReleaseModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.getResString

class RBModelMapper {

    fun toReleaseBody(model: RBReleaseModel, userId: Long, artistName: String, useLabelName: Boolean): ReleaseBody {
        // With a single track, the track's name and title language are overwritten with the
        // release's, which changes the passed model itself before mapping.
        if (model.tracks.size == 1) {
            (model.tracks.first() as RBTrackModel).run {
                trackName = model.releaseName
                trackTitleLanguage = model.releaseTitleLanguage
            }
        }
        return with(model) {
            ReleaseBody(
                userId = userId,
                artistName = if (useLabelName) labelName else artistName,
                releaseName = releaseName!!,
                releaseCoverArtFilename = coverArtFilename!!,
                releaseTitleLanguage = releaseTitleLanguage?.languageCode!!,
                genre = model.genre!!,
                storeIdList = model.unselectedStoreIds.toList(),
                storeIdsForPreOrder = model.unselectedAndDisabledCountries,
                releaseDate = model.releaseDate,
                originalReleaseDate = originalReleaseDate,
                tracks = model.tracks.mapIndexed { index, track ->
                    val trackModel = (track as RBTrackModel)
                    // Every track gets the release genre, and the release title language is the
                    // fallback for tracks that have none of their own.
                    trackModel.toTrackBody(index, model.genre!!, model.releaseTitleLanguage!!)
                },
                smartLinkEnabled = includePreSaveLink
            )
        }
    }

    private fun RBTrackModel.toTrackBody(
        index: Int,
        releaseGenre: Genre,
        releaseTitleLanguage: RBRLanguageModel
    ): TrackBody {
        // Featured artists, contributors and writers that share an artistId become one contributor
        // whose roles are joined, with duplicates kept. Example: artist 7 featured with one role
        // and listed as writer with another yields one entry holding both roles. Entry order
        // follows HashMap iteration, not input order.
        val artistIdMap = hashMapOf<Long, MutableList<Any>>()
        this.run { featuredArtists + contributors + writers }.forEach { contributor ->
            val roles = artistIdMap[contributor.artistId!!] ?: mutableListOf()
            roles.addAll(contributor.roles)
            artistIdMap[contributor.artistId!!] = roles
        }
        val contributors = artistIdMap.map { TrackContributorBody(artistId = it.key, roles = it.value) }
        // Rates are percentages sent as fractions, so 50 becomes 0.5, and a null, zero or negative
        // rate becomes 0.0. An invite is attached only when the split has no userId, and a blank
        // email or phone is sent as null.
        val splitBodies: List<TrackSplitBody> = splits.map {
            TrackSplitBody(
                userId = it.userId,
                rate = (it.rate?.toDouble()?.takeIf { it > 0.0 } ?: 0.0) / 100.00,
                invite = if (it.userId == null) {
                    TrackSplitInviteBody(
                        name = it.name,
                        email = it.email.takeIf { !it.isNullOrEmpty() },
                        phoneNumber = it.phone.takeIf { !it.isNullOrEmpty() }
                    )
                } else null
            )
        }

        // titleLanguage can fall back to the release's, but trackName, explicitType, trackOrigin,
        // recordingYear, trackFileName and trackLyricsLanguage must all be set.
        return TrackBody(
            trackName = trackName!!,
            // Track numbers start at 1
            trackNumber = index + 1,
            trackVersion = if (isRemastered) {
                // Remastered tracks replace trackVersion with the
                // release_detail_lbl_remastered_year_version string formatted with remasteredYear.
                getResString(R.string.release_detail_lbl_remastered_year_version).format(remasteredYear)
            } else {
                trackVersion
            },
            previewStartTimeMs = previewStartTime,
            explicitSetting = explicitType?.value!!,
            trackOrigin = trackOrigin?.value!!,
            recordingYear = recordingYear!!,
            trackGenre = releaseGenre,
            youtubeContentId = youtubeContentId.value,
            audioFilename = trackFileName!!,
            audioS3Key = audioS3Key,
            audioDropboxLink = audioDropboxLink,
            audioGdriveFileId = gdriveFileId,
            gdriveAuthCode = audioGdriveAuthCode,
            coverLicensor = coverLicensor,
            titleLanguage = trackTitleLanguage?.languageCode ?: releaseTitleLanguage.languageCode,
            lyricsLanguage = trackLyricsLanguage?.languageCode!!,
            isrc = isrc,
            contributors = contributors,
            splits = splitBodies
        )
    }

}
