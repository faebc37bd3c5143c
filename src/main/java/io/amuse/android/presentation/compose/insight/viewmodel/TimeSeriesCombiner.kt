/*
 * Converts a list of numbers into chart entries paired with a load state.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import com.patrykandpatrick.vico.core.entry.FloatEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

internal suspend fun timeSeriesCombiner(
    data: List<Number>,
    state: State
): NetworkStateHolder {
    // Each list position becomes the x value, so [10, 25] yields entries (0, 10) and (1, 25). An
    // empty list yields no entries.
    return NetworkStateHolder(
        holder = data.mapIndexed { index, value ->
            FloatEntry(
                index.toFloat(),
                value.toFloat()
            )
        },
        state = state
    )
}
