/*
 * Orders release items by stream count, highest first, by comparing the second argument against
 * the first.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.models.ReleaseItemHolder

class TopReleasesStreamsComparator : Comparator<ReleaseItemHolder> {
    override fun compare(o1: ReleaseItemHolder, o2: ReleaseItemHolder): Int {
        return compareValues(o2.streams, o1.streams)
    }
}
