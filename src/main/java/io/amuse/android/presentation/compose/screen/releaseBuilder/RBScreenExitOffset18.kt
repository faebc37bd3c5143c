/*
 * Gives a fixed end offset of 2000 pixels, whatever height is passed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object RBScreenExitOffset18 : ((Int) -> Int) {
    override fun invoke(fullHeight: Int): Int = 2000
}
