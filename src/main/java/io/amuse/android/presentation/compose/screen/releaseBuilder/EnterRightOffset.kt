/*
 * Returns a fixed positive slide offset, ignoring the content width passed in.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object EnterRightOffset : (Int) -> Int {
    override fun invoke(totalWidth: Int): Int = SLIDE_HORIZONTAL_OFFSET_EXTRA
}
