package io.amuse.android.presentation.compose.screen.music.releaseInfo

/**
 * Content-type lambda that gives every item the same null type.
 */
object NullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
