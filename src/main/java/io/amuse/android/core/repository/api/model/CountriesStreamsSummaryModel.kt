/*
 * Groups one artist's per-country stream summaries in a mutable list that starts empty.
 */
package io.amuse.android.core.repository.api.model

data class CountriesStreamsSummaryModel(
    var artistId: Long? = null,
    var countries: MutableList<CountryStreamsSummaryModel> = mutableListOf()
)
