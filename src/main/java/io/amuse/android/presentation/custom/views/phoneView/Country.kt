/*
 * Holds a country's ISO code, display name and dial code. It derives a flag emoji from the code,
 * and compares and hashes on all three fields, so two instances with equal values are
 * interchangeable in sets and maps.
 */
package io.amuse.android.presentation.custom.views.phoneView

import java.util.Locale

class Country(
    val isoCode: String,
    val name: String,
    val dialCode: Int
) {

    // Maps each ASCII letter of the ISO code to its regional indicator symbol
    val countryEmoji: String
        get() {
            val iso2 = isoCode.uppercase(Locale.ROOT)
            // 'U' is 0x55, and 0x55 - 0x41 = 20, so it maps to 0x1F1E6 + 20 = 0x1F1FA. The code
            // needs at least two characters, or codePointAt throws; only A–Z give valid
            // indicators.
            val firstLetter = Character.codePointAt(iso2, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(iso2, 1) - 0x41 + 0x1F1E6

            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (isoCode != other.isoCode) return false
        if (name != other.name) return false
        if (dialCode != other.dialCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes all three fields that equals compares, each step multiplying by 31, so equal
        // countries always get equal hashes.
        var result = isoCode.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + dialCode
        return result
    }

    override fun toString(): String {
        return "Country(isoCode=$isoCode, name=$name, dialCode=$dialCode)"
    }

}
