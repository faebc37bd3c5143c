/*
 * Ignores its argument and returns null for every input; the Nothing? return type allows no other
 * value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

internal object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
