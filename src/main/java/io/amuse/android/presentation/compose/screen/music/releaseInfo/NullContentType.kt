/*
 * Content-type function that returns null for every item, whatever it is.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
