/*
 * Holds one track's id, name and release status, plus an optional version, ISRC and explicit type.
 */
package io.amuse.android.core.repository.ui

import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.core.repository.api.model.TrackExplicitType

data class RBTrackInfoModel(
    val id: Long,
    val name: String,
    val version: String?,
    val isrc: String?,
    val explicit: TrackExplicitType?,
    val status: ReleaseStatus,
)
