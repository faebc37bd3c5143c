/*
 * Holds the editable state of one track in the release builder and answers questions about it:
 * display name, missing fields, explicit flag, cover licence and whether the splits add up. The
 * audio file is described by a group of nullable fields. Each setFileData or setPendingFile method
 * fills one source's fields and nulls the others, and the is...Upload checks infer the source from
 * which fields are filled. hasTrackFile, getFieldErrors and getFileUri build on those checks.
 * equals compares every field by hand, hashCode uses only _id, and deepCopy gives a copy whose
 * contributor lists can be edited without touching the original.
 */
package io.amuse.android.ui.screens.release_builder.release.track

import android.net.Uri
import io.amuse.android.core.repository.api.model.TrackExplicitType
import io.amuse.android.core.repository.api.model.TrackOrigin
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.exists
import io.amuse.android.ui.custom.binders.BinaryOption
import io.amuse.android.ui.screens.release_builder.TrackError
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel

/**
 * _id defaults to System.nanoTime() cut to an Int. It takes part in equals and is the whole of
 * hashCode, so two otherwise empty tracks created at different moments are not equal.
 */
data class RBTrackModel(private val _id: Int = System.nanoTime().toInt(),
    var trackName: String? = null,
    var trackVersion: String? = null,
    var trackTitleLanguage: RBRLanguageModel? = null,
    var trackLyricsLanguage: RBRLanguageModel? = null,
    var trackOrigin: TrackOrigin? = null,
    var explicitType: TrackExplicitType? = null,
    var recordingYear: Int? = null,
    var isrc: String? = null,
    var youtubeContentId: TrackYoutubeCIDType = TrackYoutubeCIDType.NONE,
    var licensor: String? = null,
    var trackLyricsQuestion: BinaryOption = BinaryOption.EMPTY,
    var trackFileName: String? = null,
    var audioDropboxLink: String? = null,
    var audioGdriveAuthCode: String? = null,
    var gdriveFileId: String? = null,
    var audioS3Key: String? = null,
    private var phoneFileUri: String? = null,
    var previewStartTime: Int? = null,
    var pendingFilename: String? = null,
    val featuredArtists: MutableList<RBContributorModel> = mutableListOf(),
    val contributors: MutableList<RBContributorModel> = mutableListOf(),
    val writers: MutableList<RBContributorModel> = mutableListOf(),
    var splits: MutableList<SplitUserModel> = mutableListOf()) {
    // ^ add new fields to [equals] function below

    fun getTrackNameAndVersion(): String {
        // With trackName "Song" and trackVersion "Live" the result is "Song - Live". A version
        // without a name falls through to "".
        return if (trackName.exists() && trackVersion.exists()) {
            "$trackName - $trackVersion"
        } else if (trackName.exists()) {
            // The !! assumes exists() returned true here only for a non-null name.
            trackName!!
        } else {
            ""
        }
    }

    fun isDefault(): Boolean {
        // The fresh model keeps this _id and trackName and leaves every other field at its
        // default. The result is true only when nothing else has been filled in. Lists compare by
        // content, so empty lists still match.
        return this == RBTrackModel(_id, trackName)
    }

    /**
     * An empty list means the track passes these checks. When both fail, the name error comes
     * before the file error.
     */
    fun getFieldErrors(): List<TrackError> {
        return mutableListOf<TrackError>().apply {
            if (!trackName.exists()) {
                add(TrackError.TRACK_NAME_EMPTY)
            }
            // A file that is only pending does not count, because hasTrackFile checks only the
            // three completed sources.
            if (!hasTrackFile()) {
                add(TrackError.TRACK_FILE_EMPTY)
            }
        }
    }

    fun isExplicit(): Boolean {
        return explicitType == TrackExplicitType.EXPLICIT
    }

    /**
     * The other sources are nulled so that at most one is...Upload check can match afterwards.
     * previewStartTime is left as it was.
     */
    fun setFileDataDropbox(filename: String, fileLink: String) {
        trackFileName = filename
        audioDropboxLink = fileLink
        // clear others
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioS3Key = null
        pendingFilename = null
        phoneFileUri = null
    }

    /**
     * phoneFileUri is kept next to the S3 key so getFileUri can still return the local Uri after
     * the upload name is known.
     */
    fun setFileDataPhone(filename: String, uploadFilename: String, fileUri: Uri) {
        trackFileName = filename
        audioS3Key = uploadFilename
        phoneFileUri = fileUri.toString()

        // clear others
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioDropboxLink = null
        pendingFilename = null
    }

    /**
     * trackFileName and audioS3Key are nulled, so isPhoneStorageUpload stays false until
     * setFileDataPhone is called. phoneFileUri stays set, so getFileUri returns it while the file
     * is pending.
     */
    fun setPendingFile(pendingFilename: String, fileUri: Uri) {
        this.pendingFilename = pendingFilename
        phoneFileUri = fileUri.toString()

        //clear others
        trackFileName = null
        audioS3Key = null
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioDropboxLink = null
    }

    fun clearFileData() {
        trackFileName = null
        audioS3Key = null
        gdriveFileId = null
        audioGdriveAuthCode = null
        audioDropboxLink = null
        pendingFilename = null
        phoneFileUri = null
    }

    fun isDropboxUpload(): Boolean {
        return trackFileName.exists() && audioDropboxLink.exists()
    }

    fun isGoogleDriveUpload(): Boolean {
        return trackFileName.exists() && audioGdriveAuthCode.exists() && gdriveFileId.exists()
    }

    fun isPhoneStorageUpload(): Boolean {
        return trackFileName.exists() && audioS3Key.exists()
    }

    /**
     * Only null is checked here, not exists(), unlike the other source checks.
     */
    fun isFilePendingUpload(): Boolean {
        return pendingFilename != null
    }

    fun hasTrackFile(): Boolean {
        return isDropboxUpload() || isGoogleDriveUpload() || isPhoneStorageUpload()
    }

    fun isCoverLicenseMissing(): Boolean {
        return TrackOrigin.COVER == trackOrigin
                && !licensor.exists()
    }

    fun getCoverLicensor(): String {
        return if (TrackOrigin.COVER == trackOrigin && licensor.exists()) {
            // licensor is a var, so it cannot be smart-cast after the exists() check. The elvis
            // operator supplies the non-null String.
            licensor ?: ""
        } else {
            ""
        }
    }

    /**
     * Dropbox is checked first. A Google Drive file yields null because no Uri is kept for it.
     */
    fun getFileUri(): String? {
        return if (isDropboxUpload()) {
            audioDropboxLink
        } else if (isPhoneStorageUpload() || isFilePendingUpload()) {
            phoneFileUri
        } else null
    }

    fun isSplitsValid(): Boolean {
        // Compared after rounding to two decimals, as RBSplitsValidator does, so rates that miss
        // 100.0 only by a floating-point rounding error pass. Null rates count as 0, and an empty
        // list gives 0.0, so it is invalid.
        return Math.round(splits.sumOf { it.rate ?: 0.0 } * 100.0) == 10000L
    }

    /**
     * List fields compare element by element and in order, so reordering contributors or splits
     * makes two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RBTrackModel) return false

        return _id == other._id &&
                trackName == other.trackName &&
                trackVersion == other.trackVersion &&
                trackTitleLanguage == other.trackTitleLanguage &&
                trackLyricsLanguage == other.trackLyricsLanguage &&
                trackOrigin == other.trackOrigin &&
                explicitType == other.explicitType &&
                recordingYear == other.recordingYear &&
                isrc == other.isrc &&
                youtubeContentId == other.youtubeContentId &&
                licensor == other.licensor &&
                trackLyricsQuestion == other.trackLyricsQuestion &&
                trackFileName == other.trackFileName &&
                audioDropboxLink == other.audioDropboxLink &&
                audioGdriveAuthCode == other.audioGdriveAuthCode &&
                gdriveFileId == other.gdriveFileId &&
                audioS3Key == other.audioS3Key &&
                phoneFileUri == other.phoneFileUri &&
                previewStartTime == other.previewStartTime &&
                pendingFilename == other.pendingFilename &&
                featuredArtists == other.featuredArtists &&
                contributors == other.contributors &&
                writers == other.writers &&
                splits == other.splits
    }

    /**
     * Returning only _id stays consistent with equals, since equal models always share _id. A
     * copy() keeps _id, so copies hash the same as their original.
     */
    override fun hashCode(): Int {
        return _id
    }

    /**
     * copy() keeps _id, so the result equals this model until one of the two is edited.
     */
    fun deepCopy(): RBTrackModel {
        // copy() alone would share the lists with the original; splits gets a new list of the
        // same items.
        return copy(
            // deep copies
            featuredArtists = featuredArtists.map { it.copy() }.toMutableList(),
            contributors = contributors.map { it.copy() }.toMutableList(),
            writers = writers.map { it.copy() }.toMutableList(),
            splits = splits.toMutableList()
        )
    }
}
