/*
 * Gives the vertical exit slide a fixed target offset of 2000, ignoring fullHeight.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

object RBScreenExitVerticalOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        return 2000
    }
}
