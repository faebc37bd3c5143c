/*
 * Gives a country code's display name, or an empty string when blank.
 */
package io.amuse.android.util.extensions

import java.util.Locale

fun getCountryName(countryIsoAlphaCode: String) =
    if (countryIsoAlphaCode.isNotBlank())
        Locale("", countryIsoAlphaCode).displayCountry
    else ""
