/*
 * Converts a Compose Color to the packed ARGB int that android.graphics.Paint takes, rounding each
 * channel from 0–1 to 0–255, so 0.5 becomes 128.
 */
package io.amuse.android.presentation.compose.component.linechart

import androidx.compose.ui.graphics.Color
import android.graphics.Color as AndroidColor

fun Color.toLegacyInt(): Int {
    return AndroidColor.argb(
        (alpha * 255.0f + 0.5f).toInt(),
        (red * 255.0f + 0.5f).toInt(),
        (green * 255.0f + 0.5f).toInt(),
        (blue * 255.0f + 0.5f).toInt()
    )
}
