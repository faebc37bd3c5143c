/*
 * Comparator that defers to the given comparator and, only when it reports a tie, orders strings
 * by where the filter text first occurs in each.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState

internal class FilterThenByComparator(
    private val thenBy: Comparator<String>,
    private val filterState: MutableState<String>,
) : Comparator<String> {

    override fun compare(o1: String, o2: String): Int {
        val initialComparison = thenBy.compare(o1, o2)
        // indexOf gives -1 when the filter is absent, so such strings sort before any match; with
        // filter "an", "Danish" (1) precedes "Ukrainian" (7).
        return if (initialComparison == 0) compareValues(
            o1.indexOf(filterState.value),
            o2.indexOf(filterState.value),
        ) else initialComparison
    }
}
