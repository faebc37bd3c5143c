/*
 * Turns a list of numbers plus a refresh state into a NetworkStateHolder of chart points for the
 * time-series stream.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import com.patrykandpatrick.vico.core.entry.FloatEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

internal class TimeSeriesEntriesMapper() : suspend (List<Number>, State) -> NetworkStateHolder {
    override suspend fun invoke(
        artistTimeSeries: List<Number>,
        refreshState: State
    ): NetworkStateHolder {
        return NetworkStateHolder(
            holder = artistTimeSeries
                .mapIndexed { index, entry ->
                    FloatEntry(
                        x = index.toFloat(),
                        y = entry.toFloat()
                    )
                },
            state = refreshState
        )
    }
}
