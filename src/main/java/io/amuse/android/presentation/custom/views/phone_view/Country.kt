package io.amuse.android.presentation.custom.views.phone_view

import java.util.Locale

data class Country(val isoCode: String, val name: String, val dialCode: Int) {
    // Turns the first two letters of the ISO code into regional indicator symbols, which render as a flag.
    val countryEmoji: String
        get() {
            val upperCode = isoCode.uppercase(Locale.getDefault())
            // 0x1F1E6 is REGIONAL INDICATOR SYMBOL LETTER A, so "US" maps to U+1F1FA U+1F1F8;
            // isoCode needs at least two letters A-Z.
            val firstLetter = Character.codePointAt(upperCode, 0) - 'A'.code + 0x1F1E6
            val secondLetter = Character.codePointAt(upperCode, 1) - 'A'.code + 0x1F1E6
            // Each symbol lies above U+FFFF, so toChars yields a surrogate pair.
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }
}
