/*
 * Gives a fixed end offset of -2000 pixels, whatever width is passed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object RBScreenExitOffset26 : ((Int) -> Int) {
    override fun invoke(fullWidth: Int): Int = -2000
}
