/*
 * Holds the release-level part of a draft: names, cover art file, original and planned dates,
 * language, genre, release-timing flags and time. artistId defaults to 0.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

data class ReleaseDataDraftEntity(
    val artistId: Long = 0,
    val releaseName: String,
    val labelName: String,
    val coverArtFileName: String?,
    val releaseDate: LocalDate?,
    val originalReleaseDate: LocalDate?,
    val releaseLanguage: LanguageDraftEntity?,
    val genre: GenreDraftEntity?,
    val hasBeenReleased: Boolean,
    val includePreSaveLink: Boolean,
    val isAsap: Boolean,
    val isTimedRelease: Boolean,
    val releaseTime: LocalTime?
)
