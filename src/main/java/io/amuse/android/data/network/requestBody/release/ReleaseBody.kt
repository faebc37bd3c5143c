/*
 * Holds release details, store and country exclusions, dates and songs as one request body.
 */
package io.amuse.android.data.network.requestBody.release

import io.amuse.android.domain.model.genre.Genre
import kotlinx.datetime.LocalDate

/**
 * List fields are star-projected, so any element type is accepted; label, dates, timestamp and
 * schedule type may be null.
 */
data class ReleaseBody(
    private val artistId: Long,
    private val label: String?,
    private val name: String,
    private val coverArtFilename: String,
    private val languageCode: String,
    private val genre: Genre,
    private val excludedStores: List<*>,
    private val excludedCountries: List<*>,
    private val releaseDate: LocalDate?,
    private val releaseTimestamp: Long?,
    private val originalReleaseDate: LocalDate?,
    private val songs: List<*>,
    private val scheduleType: String?,
    private val includePreSaveLink: Boolean,
)
