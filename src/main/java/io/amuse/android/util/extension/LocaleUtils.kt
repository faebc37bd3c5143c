package io.amuse.android.util.extension

import java.util.Locale

/**
 * Used to get the display country name from ISO 3166 alpha-2 country codes.
 *
 * @param countryIsoAlphaCode ISO 3166 alpha-2 country code (e.g. US, GB, DE, ES...)
 */
fun getCountryName(countryIsoAlphaCode: String): String =
 if (countryIsoAlphaCode.isBlank()) {
  ""
 } else {
  // An unknown code yields the code itself or an empty name rather than throwing.
  Locale("", countryIsoAlphaCode).displayCountry
 }
