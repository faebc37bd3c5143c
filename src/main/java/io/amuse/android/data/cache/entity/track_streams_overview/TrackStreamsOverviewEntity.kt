/*
 * Room row that caches one track's streams overview, keyed by isrc, with its nested sections
 * stored as nullable JSON strings.
 */
package io.amuse.android.data.cache.entity.track_streams_overview

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "track_streams_overview",
)
data class TrackStreamsOverviewEntity(
    var artistId: Long,
    @PrimaryKey
    var isrc: String,
    var artistTrackSummary: String?,
    var artistTrackDaily: String?,
    var artistTrackSummaries: String?,
    var artistTrackCountries: String?,
)
