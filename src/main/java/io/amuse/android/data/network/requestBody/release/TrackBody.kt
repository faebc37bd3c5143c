/*
 * Carries one track's metadata, audio source references, contributor roles and royalty splits as a
 * data class. Every property is private, so callers read it only through the generated equals,
 * hashCode, toString and copy.
 */
package io.amuse.android.data.network.requestBody.release

import io.amuse.android.domain.model.genre.Genre

/**
 * The audio source fields are nullable independently: the S3 key, Dropbox link, Drive id and auth
 * code.
 */
data class TrackBody(
    private val name: String,
    private val sequence: Int,
    private val version: String?,
    private val explicit: String,
    private val origin: String,
    private val recordingYear: Int,
    private val genre: Genre,
    private val youtubeContentId: String,
    private val filename: String,
    private val audioS3Key: String?,
    private val audioDropboxLink: String?,
    private val audioGdriveFileId: String?,
    private val audioGdriveAuthCode: String?,
    private val coverLicensor: String?,
    private val languageCode: String,
    private val audioLanguageCode: String,
    private val isrc: String?,
    private val artistsRoles: List<*>,
    private var previewStartTime: Int?,
    private val royaltySplits: List<*>,
)
