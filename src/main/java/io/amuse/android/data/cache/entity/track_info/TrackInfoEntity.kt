/*
 * Holds one cached track record, keeping the explicit flag as a JSON string.
 */
package io.amuse.android.data.cache.entity.track_info

import io.amuse.android.domain.model.release.ReleaseStatus

data class TrackInfoEntity(
    val id: Long,
    val name: String,
    val version: String?,
    val isrc: String?,
    val explicit: String?,
    val status: ReleaseStatus,
)
