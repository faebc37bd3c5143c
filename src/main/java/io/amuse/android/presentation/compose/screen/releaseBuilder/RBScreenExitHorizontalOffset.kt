/*
 * Gives the exit slide a fixed target x offset of 2000, ignoring fullWidth.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

object RBScreenExitHorizontalOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return 2000
    }
}
