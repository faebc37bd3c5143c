/*
 * Describes one track: metadata, audio source references, contributors and royalty splits.
 */
package io.amuse.android.data.network.request_body.release

import io.amuse.android.domain.model.genre.Genre

data class TrackBody(
    val name: String,
    val sequence: Int,
    val version: String?,
    val explicit: String,
    val origin: String,
    val recordingYear: Int,
    val genre: Genre,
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
    val artistsRoles: List<TrackContributorBody>,
    var previewStartTime: Int?,
    val royaltySplits: List<TrackSplitBody>,
)
