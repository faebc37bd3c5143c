package io.amuse.android.domain.model.streams_overview.track_overview

/**
 * Data class to hold country streams summary
 */
data class CountriesStreamsSummary(
    var artistId: Long? = null,
    var countries: List<CountryStreamsSummary> = ArrayList()
)
