/*
 * Comparator that puts strings starting with the current filter text first, reading the filter
 * state anew on every comparison.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState

internal class FilterPrefixComparator(
    private val filterState: MutableState<String>,
) : Comparator<String> {

    /**
     * Negation makes a match false, and false sorts before true: with filter "En", "English"
     * precedes "Spanish", while two matches compare equal.
     */
    override fun compare(o1: String, o2: String): Int =
        compareValues(
            !o1.startsWith(filterState.value),
            !o2.startsWith(filterState.value),
        )
}
