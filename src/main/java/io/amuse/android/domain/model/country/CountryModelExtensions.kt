/*
 * Builds a flag emoji from a two-letter country code by turning each letter into its regional
 * indicator symbol.
 */
@file:JvmName("CountryModelKt")

package io.amuse.android.domain.model.country

import io.amuse.android.domain.utils.toUppercaseDefaultLocale
import java.util.Locale

fun getCountryEmoji(isoCode: String): String {
    // A blank code falls back to the default locale's country; e.g. "se" becomes "SE", giving
    // U+1F1F8 and U+1F1EA.
    val countryCode = if (isoCode.isNotBlank()) {
        isoCode.toUppercaseDefaultLocale()
    } else {
        Locale.getDefault().country
    }
    // Map each letter 'A'..'Z' onto its regional indicator symbol
    val firstChar = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
    val secondChar = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6

    return String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
}
