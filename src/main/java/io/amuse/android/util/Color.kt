@file:JvmName("ColorKt")

package io.amuse.android.util

import androidx.annotation.ColorInt

/**
 * Returns a string representation of the given color in the HEX format. e.g. Color.WHITE will generate the string #FFFFFF
 * @param color the color to convert to a hex string. Must be a color represented in the RGB format [Color.RED].
 * @return the HEX representation of this color as a String
 */
fun hexToString(@ColorInt color: Int): String {
    // Alpha is masked off and the value padded to six digits, so 0xFF0000FF becomes #0000FF.
    return "#" + (0x00FFFFFF and color).toString(16).padStart(6, '0').uppercase()
}

@JvmName("hexToStringOf")
fun @receiver:ColorInt Int.hexToString(): String = hexToString(this)
