/*
 * Carries one track's id, name, optional version, ISRC and explicit flag, plus its required
 * release status.
 */
package io.amuse.android.data.network.model.trackInfo

import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.track.TrackExplicitType

data class TrackInfoDto(
    val id: Long,
    val name: String,
    val version: String?,
    val isrc: String?,
    val explicit: TrackExplicitType?,
    val status: ReleaseStatus,
)
