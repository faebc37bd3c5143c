package io.amuse.android.presentation.compose.screen.releaseBuilder

/**
 * Start offset for the horizontal enter slide, in pixels: the content comes in from the fixed
 * offset that RBScreenExitHorizontalOffset sends it out to.
 */
object RBScreenEnterOffsetLambda : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        // The width is ignored, so every screen starts from the same fixed offset.
        return 2000
    }
}
