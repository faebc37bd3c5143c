/*
 * Adapts a per-item content type function into an index-based one by looking the string up in
 * items.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

internal class ItemContentTypeAt(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
