/*
 * Turns a two-letter country code into its flag emoji by mapping each letter to a regional
 * indicator symbol. Any other length, or a non-letter character, returns the string unchanged.
 */
package io.amuse.android.util.extensions

fun String.toCountryFlagEmoji(): String {
    if (this.length != 2) return this

    val countryCodeCaps = this.uppercase()

    // Map 'A'..'Z' onto the regional indicator symbols
    val firstLetter = Character.codePointAt(countryCodeCaps, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(countryCodeCaps, 1) - 0x41 + 0x1F1E6

    return if (countryCodeCaps[0].isLetter() && countryCodeCaps[1].isLetter()) {
        String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    } else {
        this
    }
}
