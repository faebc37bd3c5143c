package io.amuse.android.util.extension

/**
 * An empty string comes back unchanged, avoiding this[0] on an empty string.
 */
inline fun String.capitalizeFirstChar(): String {
    return if (isNotEmpty()) {
        "${this[0].titlecase()}${this.substring(1)}"
    } else {
        this
    }
}

inline fun String.toCountryFlagEmoji(): String {
    if (length != 2) {
        return this // Invalid input, return original string
    }

    val uppercase = uppercase()
    // 'A' (0x41) + 0x1F1A5 = 0x1F1E6, regional indicator A; "SE" becomes two indicator symbols.
    val codePoint1 = Character.codePointAt(uppercase, 0) + 0x1F1A5 // Regional Indicator Symbol offset
    val codePoint2 = Character.codePointAt(uppercase, 1) + 0x1F1A5

    // Only letters map to regional indicator symbols
    return if (Character.isLetter(uppercase[0]) && Character.isLetter(uppercase[1])) {
        String(Character.toChars(codePoint1)) + String(Character.toChars(codePoint2))
    } else {
        this // Invalid input, return original string
    }
}

fun CharSequence?.exists() = !isNullOrEmpty()
