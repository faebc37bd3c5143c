/*
 * Pairs a list of release items with its load status in one RestStateHolder, with no other
 * processing.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder

class LatestReleaseCombiner {
    /**
     * latestStatus may be null and is passed through as it is.
     */
    suspend operator fun invoke(
        albums: List<ItemHolder>,
        latestStatus: State?,
    ): RestStateHolder<List<ItemHolder>> = RestStateHolder(
        albums,
        latestStatus
    )
}
