/*
 * Negative starting x offset, so entering content comes from the left; size ignored.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object SlideInHorizontalOffset : (Int) -> Int {

    override operator fun invoke(size: Int): Int =
            -SLIDE_HORIZONTAL_OFFSET_EXTRA

}
