/*
 * Describes one track with its metadata, genre, contributors and error flags, reusing API model
 * types directly for several fields; releaseId ties it to its release.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.TrackContributorModel
import io.amuse.android.core.repository.api.model.TrackErrorFlagsModel
import io.amuse.android.core.repository.api.model.TrackExplicitType
import io.amuse.android.core.repository.api.model.TrackOrigin
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType

data class TrackEntity(
    val id: Long,
    val explicit: TrackExplicitType?,
    val version: String?,
    val origin: TrackOrigin?,
    val sequence: Int?,
    val name: String?,
    val recordingYear: Int?,
    val isrc: String?,
    val genre: GenreEntity?,
    val youtubeContentId: TrackYoutubeCIDType?,
    val errorFlags: TrackErrorFlagsModel?,
    val filename: String?,
    val contributors: List<TrackContributorModel>?,
    val releaseId: Long,
)
