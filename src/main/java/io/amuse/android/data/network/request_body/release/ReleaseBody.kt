/*
 * Gathers release-level settings together with the release's track list, where each entry is a
 * TrackBody.
 */
package io.amuse.android.data.network.request_body.release

import io.amuse.android.domain.model.genre.Genre
import java.util.Date

/**
 * label and originalReleaseDate are the only nullable fields; excluded stores are Int ids while
 * excluded countries are strings.
 */
data class ReleaseBody(
    val artistId: Long,
    val label: String?,
    val name: String,
    val coverArtFilename: String,
    val languageCode: String,
    val genre: Genre,
    val excludedStores: List<Int>,
    val excludedCountries: List<String>,
    val releaseDate: Date,
    val originalReleaseDate: Date?,
    val songs: List<TrackBody>,
    val includePreSaveLink: Boolean
)
