/*
 * Carries one track's upload data: title, sequence, audio source by S3 key, Dropbox link or Google
 * Drive file, contributors and royalty splits. Only previewStartTime is mutable, and it defaults
 * to null.
 */
package io.amuse.android.core.repository.api.model

data class TrackBodyModel(
    val name: String,
    val sequence: Int,
    val version: String?,
    val explicit: String,
    val origin: String,
    val recordingYear: Int,
    val genre: GenreModel,
    val youtubeContentId: String,
    val filename: String,
    val audioS3Key: String?,
    val audioDropboxLink: String?,
    val audioGdriveFileId: String?,
    val audioGdriveAuthCode: String?,
    val coverLicensor: String?,
    val languageCode: String,
    val audioLanguageCode: String,
    val isrc: String?,
    val artistsRoles: List<TrackContributorBodyModel>,
    var previewStartTime: Int? = null,
    val royaltySplits: List<TrackSplitBodyModel>
)
