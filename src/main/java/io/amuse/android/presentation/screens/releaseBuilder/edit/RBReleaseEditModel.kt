/*
 * Carries one release's editable state for the edit screen: artwork, artist and schedule info,
 * allowed date range, suggested date and error flags. Only coverArtFilename and
 * suggestedReleaseDate can change in place; other fields need copy().
 */
package io.amuse.android.presentation.screens.releaseBuilder.edit

import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import io.amuse.android.domain.model.release.ScheduleType
import java.util.Date

data class RBReleaseEditModel(
    val releaseId: Long,
    val releaseName: String,
    val primaryArtistName: String? = null,
    val coverArtThumb: String? = null,
    val scheduleType: ScheduleType? = null,
    var coverArtFilename: String? = null,
    val minReleaseDate: Date?,
    val maxReleaseDate: Date?,
    var suggestedReleaseDate: Date?,
    private val isArtworkOnlyErrors: Boolean = false,
    val errors: ReleaseErrorFlagsDto,
)
