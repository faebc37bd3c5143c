/*
 * Fixed starting y offset of 2000 pixels below the resting place; size ignored.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object SlideInVerticalOffset : (Int) -> Int {

    override operator fun invoke(size: Int): Int =
            2000

}
