/*
 * Mutable holder of one country's stream counts, track name and cover art URL; counts start at 0
 * and the text fields start as null.
 */
package io.amuse.android.core.repository.room.entity

data class CountryStreamsSummaryEntity(
    var country: String? = null,
    var streams7d: Long = 0L,
    var streams7dPrev: Long = 0L,
    var streamsTotal: Long = 0L,
    var coverArtUrl: String? = null,
    var trackName: String? = null
)
