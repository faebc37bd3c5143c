/*
 * Returns a fixed negative slide offset, ignoring the content width passed in.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object ExitLeftOffset : (Int) -> Int {
    override fun invoke(totalWidth: Int): Int = -SLIDE_HORIZONTAL_OFFSET_EXTRA
}
