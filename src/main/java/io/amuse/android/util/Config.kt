package io.amuse.android.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Display sizes in pixels, read from the device's display metrics each time.
 */
object Config {
    val SCREEN_WIDTH: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /** 50dp in pixels: the side of the square thumbnails. */
    val DIMEN_50: Int
        get() = (50 * Resources.getSystem().displayMetrics.density).roundToInt()
}
