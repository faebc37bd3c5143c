/*
 * Immutable snapshot of a release being edited; submit and date changes mutate only
 * coverArtFilename and suggestedReleaseDate, and it round-trips through Gson for saved instance
 * state.
 */
package io.amuse.android.ui.screens.release_builder.edit

import io.amuse.android.core.repository.api.model.ErrorFlagsModel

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
    val errors: ErrorFlagsModel,
)
