package io.amuse.android.core.repository.api.model

import java.util.Date

/**
 * Model for Release
 *
 * @property artistId to associate artist with release
 * @property label name of the label if available
 * @property name name of the release
 * @property coverArtFilename file name of the cover art
 * @property languageCode language code for the release
 * @property genre genre of release
 * @property excludedStores list of stores excluded from the release
 * @property excludedCountries list of countries excluded from the release
 * @property releaseDate date release is to be on the store
 * @property originalReleaseDate original release date if available
 * @property songs list of tracks that belong in the release
 */

data class ReleaseBodyModel(
    val artistId: Long,
    val label: String?,
    val name: String,
    val coverArtFilename: String,
    val languageCode: String,
    val genre: GenreModel,
    val excludedStores: List<Int>,
    val excludedCountries: List<String>,
    val releaseDate: Date,
    val originalReleaseDate: Date?,
    val songs: List<TrackBodyModel>
)
