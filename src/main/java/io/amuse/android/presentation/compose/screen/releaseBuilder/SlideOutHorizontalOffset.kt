/*
 * Positive target x offset, so exiting content moves to the right; size ignored.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object SlideOutHorizontalOffset : (Int) -> Int {

    override operator fun invoke(size: Int): Int =
            SLIDE_HORIZONTAL_OFFSET_EXTRA

}
