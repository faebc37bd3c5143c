/*
 * Fixed target y offset of 2000 pixels downward for exiting content; size ignored.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal object SlideOutVerticalOffset : (Int) -> Int {

    override operator fun invoke(size: Int): Int =
            2000

}
