/*
 * Adapts a per-item key function into an index-based one that reads the string from items before
 * keying it.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

internal class ItemKeyAt(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
