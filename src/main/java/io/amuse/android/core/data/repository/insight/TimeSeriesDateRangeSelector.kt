/*
 * Picks which state drives the time-series view from the selected date range: seven or
 * twenty-eight days use oldFlowState, and any other range uses hiddenDataState.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType

internal fun selectTimeSeriesState(
    insightSettingsEntity: InsightSettingsEntity,
    oldFlowState: State,
    hiddenDataState: State
): State = when (insightSettingsEntity.currentSelectedDateRange) {
    DateRangeType.SEVEN_DAYS, DateRangeType.TWENTYEIGHT_DAYS -> oldFlowState
    else -> hiddenDataState
}
