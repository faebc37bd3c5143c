/*
 * Gives a fixed start offset of 1000 pixels, whatever width is passed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object RBScreenEnterOffset21 : ((Int) -> Int) {
    override fun invoke(fullWidth: Int): Int = 1000
}
