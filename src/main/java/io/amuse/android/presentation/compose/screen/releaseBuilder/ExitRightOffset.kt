/*
 * Returns a fixed positive slide offset, ignoring the content width passed in.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object ExitRightOffset : (Int) -> Int {
    override fun invoke(totalWidth: Int): Int = SLIDE_HORIZONTAL_OFFSET_EXTRA
}
