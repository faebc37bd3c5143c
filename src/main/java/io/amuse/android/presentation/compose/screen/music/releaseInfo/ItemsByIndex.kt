/*
 * Maps an index to contentType of that list item; an out-of-range index throws.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

class ItemsByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
