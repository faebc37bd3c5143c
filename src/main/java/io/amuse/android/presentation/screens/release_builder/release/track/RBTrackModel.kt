/*
 * Holds the editable state of one track in the release builder: its metadata, contributor and
 * writer lists, royalty splits, and the fields that record where its audio comes from.
 * setFileDataPhone, setPendingFile and clearFileData each rewrite the whole group of audio fields,
 * so that at most one source's predicate matches. hasTrackFile, getFileUri and getFieldErrors then
 * read that group to tell which source is in use and whether the track is complete. Equality
 * compares every property including _id, while hashCode uses _id alone.
 */
package io.amuse.android.presentation.screens.release_builder.release.track

import android.net.Uri
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.presentation.screens.release_builder.TrackError
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getResString

/**
 * The default _id is the nanosecond clock truncated to Int, so tracks built at different moments
 * usually get different ids.
 */
data class RBTrackModel(
    private var _id: Int = System.nanoTime().toInt(),
    var trackName: String? = null,
    var trackVersion: String? = null,
    var trackTitleLanguage: RBRLanguageModel? = null,
    var trackLyricsLanguage: RBRLanguageModel? = null,
    var trackOrigin: TrackOrigin? = null,
    var explicitType: TrackExplicitType? = null,
    var recordingYear: Int? = null,
    var remasteredYear: Int? = null,
    var isrc: String? = null,
    var youtubeContentId: TrackYoutubeCIDType = TrackYoutubeCIDType.NONE,
    var licensor: String? = null,
    var trackLyricsQuestion: BinaryOption = BinaryOption.EMPTY,
    var trackFileName: String? = null,
    var audioDropboxLink: String? = null,
    var audioGdriveAuthCode: String? = null,
    var gdriveFileId: String? = null,
    var audioS3Key: String? = null,
    var phoneFileUri: String? = null,
    var previewStartTime: Int? = null,
    var pendingFilename: String? = null,

    var featuredArtists: MutableList<RBContributorModel> = mutableListOf(),
    var contributors: MutableList<RBContributorModel> = mutableListOf(),
    var writers: MutableList<RBContributorModel> = mutableListOf(),

    var splits: MutableList<SplitUserModel> = mutableListOf(),
) {
    /**
     * True when nothing besides the id, track name and title language has been set
     */
    fun isDefault(): Boolean {
        // _id is passed through because data-class equality includes it, and a fresh instance
        // would otherwise get a new id and never match. Lists compare by content, so empty
        // contributor lists still match.
        return this == RBTrackModel(
            _id = _id,
            trackName = trackName,
            trackTitleLanguage = trackTitleLanguage
        )
    }

    /**
     * For example, "Intro" with version "Live" gives "Intro - Live", and "Intro" alone gives
     * "Intro". A version without a name gives "".
     */
    fun getTrackNameAndVersion(): String {
        return if (trackName.exists() && trackVersion.exists()) {
            "${trackName} - ${trackVersion}"
        } else if (trackName.exists()) trackName!!
        else ""
    }

    /**
     * Errors are added in a fixed order: name, then file, then title language. An empty list means
     * none of these checks failed.
     */
    fun getFieldErrors(): List<TrackError> {
        return mutableListOf<TrackError>().apply {
            if (!trackName.exists()) add(TrackError.TRACK_NAME_EMPTY)
            // A pending file does not count here, since hasTrackFile needs trackFileName, which
            // setPendingFile clears.
            if (!hasTrackFile()) add(TrackError.TRACK_FILE_EMPTY)
            if (trackTitleLanguage == null) add(TrackError.TRACK_TITLE_LANGUAGE_EMPTY)
        }
    }

    /**
     * Youtube Content ID feature is enabled only if user is not FLAGGED
     * and TrackOrigin is ORIGINAL or not set
     */
    fun isYoutubeContentIDAvailable(dto: UserDto?): Boolean {
        // A null dto makes the category null, which is not FLAGGED, so then only the origin check
        // decides.
        return dto?.category != UserCategory.FLAGGED &&
            (trackOrigin == null || trackOrigin == TrackOrigin.ORIGINAL)
    }

    fun isExplicit() = explicitType == TrackExplicitType.EXPLICIT

    /**
     * Records a finished phone upload and clears the Dropbox, Drive and pending fields, so
     * isDropboxUpload, isGoogleDriveUpload and isFilePendingUpload become false.
     */
    fun setFileDataPhone(filename: String, uploadFilename: String, fileUri: Uri) {
        trackFileName = filename
        audioS3Key = uploadFilename
        phoneFileUri = fileUri.toString()
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioDropboxLink = null
        pendingFilename = null
    }

    /**
     * The local uri is kept so getFileUri can still return it while the upload is pending.
     * trackFileName and audioS3Key stay null until setFileDataPhone records the result.
     */
    fun setPendingFile(pendingFilename: String, fileUri: Uri) {
        this.pendingFilename = pendingFilename
        phoneFileUri = fileUri.toString()
        trackFileName = null
        audioS3Key = null
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioDropboxLink = null
    }

    /**
     * After this, hasTrackFile and isFilePendingUpload are false and getFileUri returns null.
     */
    fun clearFileData() {
        trackFileName = null
        audioS3Key = null
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioDropboxLink = null
        pendingFilename = null
        phoneFileUri = null
    }

    fun isDropboxUpload() = trackFileName.exists() && audioDropboxLink.exists()
    fun isGoogleDriveUpload() = trackFileName.exists() && audioGdriveAuthCode.exists() && gdriveFileId.exists()
    fun isPhoneStorageUpload() = trackFileName.exists() && audioS3Key.exists()
    fun isFilePendingUpload() = pendingFilename != null
    fun hasTrackFile() = isDropboxUpload() || isGoogleDriveUpload() || isPhoneStorageUpload()

    /**
     * Licensor is required if origin is chosen COVER
     */
    fun isCoverLicenseMissing() = TrackOrigin.COVER == trackOrigin && !licensor.exists()
    /**
     * Returns "" for any origin other than COVER, even when a licensor is set.
     */
    fun getCoverLicensor(): String = if (TrackOrigin.COVER == trackOrigin && licensor.exists()) licensor ?: "" else ""

    /**
     * Dropbox is checked first. A Google Drive upload matches no branch and yields null.
     */
    fun getFileUri() = when {
        isDropboxUpload() -> audioDropboxLink
        isPhoneStorageUpload() || isFilePendingUpload() -> phoneFileUri
        else -> null
    }

    /**
     * Compared within a small tolerance, as RBSplitsValidator does, so rates such as
     * 33.3 + 33.3 + 33.4 that sum to slightly off 100.0 pass; a null rate counts as 0.
     */
    fun isSplitsValid() = kotlin.math.abs(splits.sumOf { it.rate ?: 0.0 } - 100.0) < 1e-6

    /**
     * Hashes on _id only, since the other properties are mutable
     */
    override fun hashCode(): Int = _id

    /**
     * copy() is shallow, so the contributor lists are rebuilt with copied items to keep edits on
     * the copy from reaching the original; the splits list is copied but its items are shared.
     */
    fun deepCopy() = this.copy(
        featuredArtists = featuredArtists.map { it.copy() }.toMutableList(),
        contributors = contributors.map { it.copy() }.toMutableList(),
        writers = writers.map { it.copy() }.toMutableList(),
        splits = splits.toMutableList(),
    )

    /**
     * An exact, case-sensitive match against the localized string, so other spellings do not
     * count.
     */
    fun isRemastered() = getResString(R.string.release_track_version_remastered) == trackVersion
}
