/*
 * Offset function that ignores the size and always returns SLIDE_HORIZONTAL_OFFSET_EXTRA.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object SlideEndOffset : (Int) -> Int {

    override operator fun invoke(size: Int): Int =
            SLIDE_HORIZONTAL_OFFSET_EXTRA

}
