/*
 * Bundles an artist's stream data for one isrc; of the stream parts, only artistDaily cannot be
 * null and is at least an empty list.
 */
package io.amuse.android.core.repository.room.entity

data class TrackStreamsOverviewEntity(
    val artistId: Long,
    val isrc: String,
    val artistSummary: StreamsSummaryEntity?,
    val artistDaily: List<DateStreamsEntity>,
    val artistTrackSummaries: List<TrackStreamsSummaryEntity>?,
    val artistCountries: CountriesStreamsSummaryEntity?,
)
