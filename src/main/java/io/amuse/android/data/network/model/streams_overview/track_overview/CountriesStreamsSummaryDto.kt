/*
 * Holds an artist ID and a mutable list of per-country stream summaries.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

data class CountriesStreamsSummaryDto(
    var artistId: Long? = null,
    var countries: MutableList<CountryStreamsSummaryDto> = mutableListOf(),
)
