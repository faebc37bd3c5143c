/*
 * Accepts only square images whose side is 3000 to 6000 pixels inclusive, so 6000x6000 passes and
 * 6001x6001 fails.
 */
package io.amuse.android.domain.redux.util

import android.graphics.BitmapFactory

private fun checkIfSquare(
    width: Int,
    height: Int,
): Boolean = width == height

fun isValidMeasurements(options: BitmapFactory.Options): Boolean {
    val width = options.outWidth
    val height = options.outHeight
    if (!checkIfSquare(width, height)) return false
    return width in 3000..<6001 && height in 3000..<6001
}
