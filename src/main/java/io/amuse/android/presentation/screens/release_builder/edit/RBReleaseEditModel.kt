/*
 * Holds one release's edit-screen state: fixed details, the allowed date range and error flags,
 * plus the mutable chosen date and cover art file name, saved to and restored from JSON.
 */
package io.amuse.android.presentation.screens.release_builder.edit

import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import java.util.Date

data class RBReleaseEditModel(
    val releaseId: Long,
    val releaseName: String,
    val primaryArtistName: String? = null,
    val coverArtThumb: String? = null,
    var coverArtFilename: String? = null,
    val minReleaseDate: Date,
    val maxReleaseDate: Date,
    var suggestedReleaseDate: Date,
    val isArtworkOnlyErrors: Boolean = false,
    val errors: ReleaseErrorFlagsDto
)
