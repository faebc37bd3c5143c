/*
 * Mutable model of one release-builder track: its metadata, its contributor, writer and split
 * lists, and where its audio file comes from. The audio source is Dropbox, Google Drive, a phone
 * upload keyed by an S3 key, or a file still pending upload. Each setter for a source nulls the
 * other sources' fields, so the is*Upload checks and fileUri see only the latest choice. Derived
 * properties such as fieldErrors and fileUri are recomputed on every read from the current field
 * values.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model

import android.net.Uri
import io.amuse.android.util.extensions.exists
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.presentation.screens.releaseBuilder.TrackError
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.util.getResString

/**
 * The generated equals compares every constructor property, including the private id, while
 * hashCode uses only id. Models that are equal therefore always share a hash, and the hash stays
 * the same when fields change.
 */
data class RBTrackModel(
    private val id: Int = System.nanoTime().toInt(),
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
     * Returns an empty string unless the track is a cover whose licensor passes exists().
     */
    val coverLicensor: String
        get() = if (TrackOrigin.COVER == trackOrigin && licensor.exists()) {
            licensor.orEmpty()
        } else {
            ""
        }

    /**
     * Built fresh on each read, in the order name, file, title language. An empty list means these
     * three checks pass.
     */
    val fieldErrors: List<TrackError>
        get() = mutableListOf<TrackError>().apply {
            if (trackName.exists().not()) add(TrackError.TRACK_NAME_EMPTY)
            if (hasTrackFile().not()) add(TrackError.TRACK_FILE_EMPTY)
            if (trackTitleLanguage == null) add(TrackError.TRACK_TITLE_LANGUAGE_EMPTY)
        }

    /**
     * Dropbox is checked first. A Google Drive upload yields null. A pending file exposes the URI
     * stored by setPendingFile.
     */
    val fileUri: String?
        get() = when {
            isDropboxUpload() -> audioDropboxLink
            isPhoneStorageUpload() || isFilePendingUpload() -> phoneFileUri
            else -> null
        }

    /**
     * For example, "Song" with "Live" gives "Song - Live". A version without a name gives "".
     */
    val trackNameAndVersion: String
        get() =
            when {
                trackName.exists() && trackVersion.exists() -> "$trackName - $trackVersion"
                trackName.exists() -> trackName.orEmpty()
                else -> ""
            }

    /**
     * After this call, hasTrackFile and isFilePendingUpload both return false.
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

    /**
     * The data-class copy shares the mutable lists; the three contributor lists get new lists of
     * copied elements. Splits get a new list of the same elements.
     */
    fun deepCopy(): RBTrackModel {
        return this.copy(
            featuredArtists = this.featuredArtists.map { it.copy() }.toMutableList(),
            contributors = this.contributors.map { it.copy() }.toMutableList(),
            writers = this.writers.map { it.copy() }.toMutableList(),
            splits = this.splits.toMutableList(),
        )
    }

    /**
     * A pending file does not count as a track file until setFileDataPhone sets the name and S3
     * key.
     */
    fun hasTrackFile(): Boolean = isDropboxUpload() || isGoogleDriveUpload() || isPhoneStorageUpload()

    // Hash is based on the generated id only, so it stays stable while fields are mutated
    override fun hashCode(): Int = id

    fun isCoverLicenseMissing(): Boolean =
        TrackOrigin.COVER == trackOrigin && !licensor.exists()

    /**
     * True only when every field except id, name and title language still holds its constructor
     * default. Empty lists compare equal, so cleared lists also pass. Passing the same id keeps
     * the id from deciding the result.
     */
    fun isDefault(): Boolean =
        this == RBTrackModel(id = this.id, trackName = trackName, trackTitleLanguage = trackTitleLanguage)

    fun isDropboxUpload(): Boolean =
        trackFileName.exists() && audioDropboxLink.exists()

    fun isExplicit(): Boolean =
        explicitType == TrackExplicitType.EXPLICIT

    /**
     * Checks only for null, so an empty pending name still counts as pending.
     */
    fun isFilePendingUpload(): Boolean =
        pendingFilename != null

    fun isGoogleDriveUpload(): Boolean =
        trackFileName.exists() && audioGdriveAuthCode.exists()

    fun isPhoneStorageUpload(): Boolean =
        trackFileName.exists() && audioS3Key.exists()

    /**
     * Matches the localized resource string exactly, so the result depends on the current locale's
     * text.
     */
    fun isRemastered(): Boolean =
        getResString(R.string.release_track_version_remastered) == trackVersion

    /**
     * Compared after rounding to two decimals, as RBSplitsValidator does, so rates that miss 100.0
     * only by a floating-point rounding error pass. Null rates count as 0.
     */
    fun isSplitsValid(): Boolean = Math.round(splits.sumOf { it.rate ?: 0.0 } * 100.0) == 10000L

    /**
     * A null user passes the flagged check, because null is never equal to FLAGGED.
     */
    fun isYoutubeContentIDAvailable(userDto: UserDto?): Boolean =
        userDto?.category != UserCategory.FLAGGED &&
            (
                trackOrigin == null ||
                    trackOrigin == TrackOrigin.ORIGINAL
                )

    /**
     * The Dropbox link becomes the only source, and Google Drive, phone and pending data are
     * cleared.
     */
    fun setFileDataDropbox(filename: String, fileLink: String) {
        this.trackFileName = filename
        this.audioDropboxLink = fileLink
        this.gdriveFileId = null
        this.audioGdriveAuthCode = null
        this.audioS3Key = null
        this.pendingFilename = null
        this.phoneFileUri = null
    }

    /**
     * Keeps the local URI for fileUri and the upload key that makes isPhoneStorageUpload true.
     * Clearing pendingFilename ends the pending state.
     */
    fun setFileDataPhone(filename: String, uploadFilename: String, fileUri: Uri) {
        this.trackFileName = filename
        this.audioS3Key = uploadFilename
        this.phoneFileUri = fileUri.toString()
        this.gdriveFileId = null
        this.audioGdriveAuthCode = null
        this.audioDropboxLink = null
        this.pendingFilename = null
    }

    /**
     * trackFileName is cleared, so hasTrackFile returns false until the upload completes. fileUri
     * still returns the URI through isFilePendingUpload.
     */
    fun setPendingFile(pendingFilename: String, fileUri: Uri) {
        this.pendingFilename = pendingFilename
        this.phoneFileUri = fileUri.toString()

        this.trackFileName = null
        this.audioS3Key = null
        this.gdriveFileId = null
        this.audioGdriveAuthCode = null
        this.audioDropboxLink = null
    }
}
