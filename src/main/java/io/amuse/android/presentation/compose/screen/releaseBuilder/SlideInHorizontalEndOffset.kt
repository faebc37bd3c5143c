/*
 * Positive starting x offset for content entering from the right; size ignored.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object SlideInHorizontalEndOffset : (Int) -> Int {

    override operator fun invoke(size: Int): Int =
            SLIDE_HORIZONTAL_OFFSET_EXTRA

}
