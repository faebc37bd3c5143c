/*
 * Pairs the latest trend-card list with the latest repository state. The launcher passes invoke to
 * combine, so it runs whenever either flow emits.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder

internal object MonitorAllStoresTrendCardsCombiner {
    operator fun invoke(cards: List<StoreTrendCardHolder>, state: State): RestStateHolder<List<StoreTrendCardHolder>> {
        return RestStateHolder(cards, state)
    }
}
