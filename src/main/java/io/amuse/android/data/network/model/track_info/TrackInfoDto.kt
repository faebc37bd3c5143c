package io.amuse.android.data.network.model.track_info

import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.track.TrackExplicitType

/**
 * Only version, isrc and explicit may be null.
 */
data class TrackInfoDto(
    val id: Long,
    val name: String,
    val version: String?,
    val isrc: String?,
    val explicit: TrackExplicitType?,
    val status: ReleaseStatus,
)
