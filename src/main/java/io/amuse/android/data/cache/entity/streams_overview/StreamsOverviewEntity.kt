/*
 * Room row that caches one artist's streams overview, keyed by artistId, with each nested section
 * stored as a nullable JSON string.
 */
package io.amuse.android.data.cache.entity.streams_overview

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "streams_overview",
)
data class StreamsOverviewEntity(
    @PrimaryKey
    var artistId: Long,
    var artistSummary: String?,
    var artistDaily: String?,
    var artistTrackSummaries: String?,
    var artistCountries: String?,
)
