/*
 * Turns release-builder state into the request body used to submit a release, checking the
 * required fields first. toReleaseBody checks the release-level fields, then toTrackListBodyModel
 * sorts the tracks and converts each one with toTrackBodyModel, stopping at the first invalid
 * track. Each step returns a model that holds either a body or a ValidationError, plus an isValid
 * flag, so callers check isValid before using the body. Two small helpers supply the cover
 * licensor and the preview start in seconds.
 */
package io.amuse.android.domain.redux.util.submitRelease

import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.data.network.requestBody.release.ReleaseBody
import io.amuse.android.data.network.requestBody.release.TrackBody
import io.amuse.android.data.network.requestBody.release.TrackContributorBody
import io.amuse.android.data.network.requestBody.release.TrackSplitBody
import io.amuse.android.data.network.requestBody.release.TrackSplitInviteBody
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.exists
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant

/**
 * Returns the selected license only for cover tracks where exists accepts it; any other origin, or
 * a license it rejects, gives an empty string.
 */
fun getCoverLicensor(
    trackOrigin: TrackOrigin?,
    trackSelectedLicense: String?
) = when {
    trackOrigin == TrackOrigin.COVER && exists(trackSelectedLicense) -> trackSelectedLicense.orEmpty()
    else -> ""
}

/**
 * Converts by integer division, so the value is truncated: 15999 ms becomes 15 seconds. Null input
 * gives null.
 */
fun previewStartTimeToSec(tikTokStartTimeMillis: Long?) = tikTokStartTimeMillis?.let { (it / 1000).toInt() }

fun RBState.toReleaseBody(
    activeArtist: Artist?
): ReleaseBodyModel {
    // The checks run in order (artist, genre, language, cover art), so only the first missing
    // field is reported. The smart casts after them let the later code treat these fields as
    // non-null.
    activeArtist ?: return ReleaseBodyModel(
        null,
        ValidationError.ReleaseModelErrorArtist,
        false
    )
    genre ?: return ReleaseBodyModel(
        null,
        ValidationError.ReleaseModelErrorGenre,
        false
    )
    releaseLanguage ?: return ReleaseBodyModel(
        null,
        ValidationError.ReleaseModelErrorLanguage,
        false
    )
    coverArtFileName ?: return ReleaseBodyModel(
        null,
        ValidationError.ReleaseModelErrorCoverArt,
        false
    )

    val artistId = activeArtist.id
    // A non-blank label name takes the place of the artist name as the label.
    val artistName = if (labelName.isBlank()) activeArtist.name else labelName
    val releaseName = releaseName
    val scheduleType = if (isReleaseAsap) ScheduleType.ASAP else ScheduleType.STATIC
    val releaseLanguage = releaseLanguage.languageCode
    val genre = genre
    // This list is sent as excludedStores, so it holds only the active stores the user left
    // unpicked, with their ids converted to Int.
    val releaseStores = distributionStoreList
        .filter { it.active } // ignoring stores which are not active
        .filter { !it.isPicked } // ignoring stores which are picked
        .map { it.id.toInt() }
    // Likewise, unpicked countries become excludedCountries, with disabledCountriesCodeList
    // appended; codes found in both lists are not deduplicated.
    val releaseCountries = releaseCountriesList
        .filter { !it.isPicked } // ignoring countries which are picked
        .map { it.code }
        .plus( disabledCountriesCodeList) // also send the static list of uneditable countries
    val releaseDate = releaseDate

    @Suppress("MagicNumber")
    val releaseTime = if (isTimedRelease) {
        this.releaseTime
            ?.let { releaseDate?.atTime(it) }
            ?.toInstant(TimeZone.currentSystemDefault())
            ?.epochSeconds
    } else {
        null
    }

    val originalReleaseDate = originalReleaseDate
    val includePreSaveLink = includePreSaveLink
    val coverArtFileName = coverArtFileName

    // Tracks are checked only after all release-level checks pass, so a release error hides any
    // track errors.
    val trackListBodyModel = trackList.toTrackListBodyModel(genre)

    // An invalid list carries the error of the first failing track. An empty track list passes
    // that check but is rejected here as missing.
    if (!trackListBodyModel.isValid) {
        return ReleaseBodyModel(
            null,
            trackListBodyModel.error,
            false
        )
    } else if (trackListBodyModel.trackBodyModel?.isEmpty() == true) {
        return ReleaseBodyModel(
            null,
            ValidationError.TrackListModelErrorMissing,
            false
        )
    }

    // The assertions hold because a valid list model always has a non-null list of valid track
    // models, and each of them has a body.
    val trackBodies = trackListBodyModel.trackBodyModel!!.map { it.trackBody!! }

    return ReleaseBodyModel(
        ReleaseBody(
            artistId = artistId,
            label = artistName,
            name = releaseName,
            coverArtFilename = coverArtFileName,
            languageCode = releaseLanguage,
            genre = genre,
            excludedStores = releaseStores,
            excludedCountries = releaseCountries,
            releaseDate = releaseDate,
            releaseTimestamp = releaseTime,
            originalReleaseDate = originalReleaseDate,
            songs = trackBodies,
            scheduleType = scheduleType.name.lowercase(),
            includePreSaveLink = includePreSaveLink,
        ),
        null,
        true
    )
}

/**
 * Checks one track and builds its body. trackNumber is the zero-based position, so errors and the
 * sequence use trackNumber + 1; for example, index 0 is reported as track 1. Each check returns on
 * the first missing field, in the order written.
 */
fun Track.toTrackBodyModel(
    trackNumber: Int,
    genre: Genre
): TrackBodyModel {
    trackVersion ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorVersion(trackNumber + 1, this.trackTitle),
        false
    )
    explicitType ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorExplicit(trackNumber + 1, this.trackTitle),
        false
    )
    trackOrigin ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorOrigin(trackNumber + 1, this.trackTitle),
        false
    )
    // A lyrics language is required only when hasLyrics is set; otherwise a missing value falls
    // back to "zxx" below.
    if (lyricsLanguage == null && hasLyrics) {
        return TrackBodyModel(
            null,
            ValidationError.TrackModelErrorLyrics(trackNumber + 1, this.trackTitle),
            false
        )
    }
    trackLanguage ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorLanguage(trackNumber + 1, this.trackTitle),
        false
    )
    originalRecordYear ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorRecordingYear(trackNumber + 1, this.trackTitle),
        false
    )
    originalTrackFileName ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorAudioName(trackNumber + 1, this.trackTitle),
        false
    )
    uploadedTrackFileName ?: return TrackBodyModel(
        null,
        ValidationError.TrackModelErrorAudioFile(trackNumber + 1, this.trackTitle),
        false
    )

    val trackTitle = trackTitle

    // A remastered version puts the remastered year into a string resource, or an empty string
    // when no year is set; NONE sends an empty version.
    val trackVersionString = when (trackVersion) {
        TrackVersion.REMASTERED -> getResString(R.string.release_detail_lbl_remastered_year_version, this.remasteredYear ?: "")
        TrackVersion.NONE -> ""
        else -> trackVersion?.getStringFromRes().orEmpty()
    }

    // These non-null assertions hold because the same fields were checked for null above.
    val explicitString = this.explicitType!!.value

    val trackOriginString = this.trackOrigin!!.value

    val originalRecordYear = this.originalRecordYear!!
    val isCID = this.youtubeCIDType.value
    val originalFileName = this.originalTrackFileName
    val uploadedFileName = this.uploadedTrackFileName
    val trackLanguage = this.trackLanguage!!.languageCode
    val lyricsLanguageCode = this.lyricsLanguage?.languageCode ?: "zxx"
    val isrc = this.isrc
    val tikTokStartTimeSec = previewStartTimeToSec(this.tikTokStartTimeMillis)

    val trackLicensor = getCoverLicensor(this.trackOrigin, this.licensor)

    // Splits with a rate of zero are dropped. Rates are stored as percentages and sent as
    // fractions, so 25 becomes 0.25. Holders with a userId are sent as existing users; the others
    // get an invite with their name, email and phone number.
    val trackSplitsList = this
        .trackSplits
        .filter { it.rate != 0 }
        .map { artist ->
            val internationalPhoneNumber =
                if (artist.phoneNumber.isNullOrEmpty()) {
                    null
                } else {
                    // A non-empty number is parsed against the holder's region code and formatted
                    // as E.164. A number that cannot be parsed makes parse throw, and the
                    // exception leaves this function.
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    val phoneNumber = phoneUtil.parse(artist.phoneNumber, artist.regionCode)
                    phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                }

            TrackSplitBody(
                userId = artist.userId,
                rate = artist.rate.toDouble() / 100.0,
                invite = if (artist.userId == null) {
                    TrackSplitInviteBody(
                        name = artist.name,
                        email = artist.email,
                        phoneNumber = internationalPhoneNumber
                    )
                } else {
                    null
                },
            )
        }

    // At least one contributor is required, and each one needs an artist id. A contributor without
    // an id ends the whole function through the non-local return inside map, with the same
    // contributor error.
    if (contributorList.isEmpty()) {
        return TrackBodyModel(
            null,
            ValidationError.TrackModelErrorContributor(trackNumber + 1, this.trackTitle),
            false
        )
    }

    val formattedContributorList = contributorList.map {
        TrackContributorBody(
            artistId = if (it.id != null) {
                it.id
            } else {
                return TrackBodyModel(
                    null,
                    ValidationError.TrackModelErrorContributor(trackNumber + 1, this.trackTitle),
                    false
                )
            },
            roles = it.roleList.map { role -> role.value }
        )
    }
    // Contributors with the same artist id are merged into one entry, in order of first
    // appearance. Their roles are joined in list order, and duplicate roles are kept.
    val mergedFormattedContributorList = formattedContributorList
        .groupBy { it.artistId }
        .map { (artistId, contributors) ->
            val mergedRoles = contributors.flatMap { it.roles }
            TrackContributorBody(
                artistId = artistId,
                roles = mergedRoles
            )
        }

    // The Dropbox and Google Drive fields are always null; the audio is referenced only by the
    // uploaded file name, sent as audioS3Key.
    return TrackBodyModel(
        TrackBody(
            name = trackTitle,
            sequence = trackNumber + 1,
            version = trackVersionString,
            explicit = explicitString,
            origin = trackOriginString,
            recordingYear = originalRecordYear,
            genre = genre,
            youtubeContentId = isCID,
            filename = originalFileName,
            audioS3Key = uploadedFileName,
            audioDropboxLink = null,
            audioGdriveFileId = null,
            audioGdriveAuthCode = null,
            coverLicensor = trackLicensor,
            languageCode = trackLanguage,
            audioLanguageCode = lyricsLanguageCode,
            isrc = isrc,
            artistsRoles = mergedFormattedContributorList,
            previewStartTime = tikTokStartTimeSec,
            royaltySplits = trackSplitsList,
        ),
        null,
        true
    )
}

/**
 * Sorts by order (stable, so ties keep their list order) and numbers each track by its position
 * after sorting. The return inside mapIndexed leaves the whole function at the first invalid
 * track, with that track's error.
 */
private fun List<Track>.toTrackListBodyModel(genre: Genre): TrackListBodyModel =
    TrackListBodyModel(
        trackBodyModel = sortedBy { it.order }.mapIndexed { index, track ->
            val trackBodyModel = track.toTrackBodyModel(index, genre)
            if (trackBodyModel.isValid) {
                trackBodyModel
            } else {
                return TrackListBodyModel(null, trackBodyModel.error, false)
            }
        },
        error = null,
        isValid = true
    )
