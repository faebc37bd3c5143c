/*
 * Gives a fixed slide-out offset of -2000 pixels, ignoring the full width.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

object RBSlideOutOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -2000
}
