/*
 * These helpers build a flag emoji from a two-letter country code and map region codes to
 * continent string resources. The JvmName makes Java callers see these functions as static methods
 * of CountryKt.
 */
@file:JvmName("CountryKt")

package io.amuse.android.domain.model.country

import androidx.annotation.StringRes
import io.amuse.android.R
import io.amuse.android.domain.utils.toUppercaseDefaultLocale
import java.util.Locale

const val REGION_CODE_AFRICA = "AF"
const val REGION_CODE_ASIA = "AS"
const val REGION_CODE_AUSTRALIA = "AU"
const val REGION_CODE_EUROPE = "EU"
const val REGION_CODE_NORTH_AMERICA = "NA"
const val REGION_CODE_SOUTH_AMERICA = "SA"
const val REGION_CODE_SOUTH_ANTARCTICA = "AQ"

fun getCountryFlagEmoji(isoCode: String): String {
    // A blank code falls back to the device locale's country, so the result always depends on at
    // least two resolved characters.
    val countryCode = if (isoCode.isBlank()) {
        Locale.getDefault().country
    } else {
        isoCode.toUppercaseDefaultLocale()
    }
    // Map 'A'..'Z' onto the regional indicator symbols
    val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
    return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
}

@Suppress("ReturnCount")
@StringRes
fun getContinentResNameForRegionCode(regionCode: String): Int {
    // Matching is exact and case-sensitive, so "eu" finds no continent.
    when (regionCode) {
        REGION_CODE_AFRICA -> return R.string.continent_africa
        REGION_CODE_ASIA -> return R.string.continent_asia
        REGION_CODE_AUSTRALIA -> return R.string.continent_australia
        REGION_CODE_EUROPE -> return R.string.continent_europe
        REGION_CODE_NORTH_AMERICA -> return R.string.continent_north_america
        REGION_CODE_SOUTH_AMERICA -> return R.string.continent_south_america
        REGION_CODE_SOUTH_ANTARCTICA -> return R.string.continent_antartica
    }
    // Unknown region codes return 0, which is not a valid resource id, so callers have to check
    // for it.
    return 0
}
