/*
 * Pairs the list of countries offered for selection with a detected country given as a plain
 * string.
 */
package io.amuse.android.core.repository.api.model

data class SupportedCountriesModel(
    val availableCountries: List<SupportedCountryModel>,
    val detectedCountry: String,
)
