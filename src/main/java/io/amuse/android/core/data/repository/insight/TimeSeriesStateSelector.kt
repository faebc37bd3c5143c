/*
 * Picks which of two time-series loading states applies, based on the date range currently
 * selected in the insight settings.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType

private class TimeSeriesStateSelector : suspend (
    InsightSettingsEntity,
    State,
    State
) -> State {

    override suspend fun invoke(
        settings: InsightSettingsEntity,
        previousTimeSeriesState: State,
        timeSeriesState: State
    ): State {
        // SEVEN_DAYS and TWENTYEIGHT_DAYS return the previous state, and every other DateRangeType
        // value returns timeSeriesState.
        return when (settings.currentSelectedDateRange) {
            DateRangeType.SEVEN_DAYS, DateRangeType.TWENTYEIGHT_DAYS -> {
                previousTimeSeriesState
            }

            else -> {
                timeSeriesState
            }
        }
    }
}
