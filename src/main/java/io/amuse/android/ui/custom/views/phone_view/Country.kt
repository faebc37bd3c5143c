package io.amuse.android.ui.custom.views.phone_view

import java.util.Locale

data class Country(
    val isoCode: String,
    val name: String,
    val dialCode: Int
) {
    // Maps each ISO letter onto its regional indicator symbol, which together render as the flag
    val countryEmoji: String
        get() {
            // Subtracting 0x41 ('A') and adding 0x1F1E6 maps 'A'..'Z' onto the indicator range,
            // e.g. "us" becomes U+1F1FA U+1F1F8.
            val firstLetter = Character.codePointAt(isoCode.uppercase(Locale.getDefault()), 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(isoCode.uppercase(Locale.getDefault()), 1) - 0x41 + 0x1F1E6

            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }
}
