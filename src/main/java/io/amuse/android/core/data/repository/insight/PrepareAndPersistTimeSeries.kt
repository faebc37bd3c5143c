package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType

// The seven and twenty-eight day ranges use the first state, all other ranges the second
internal suspend fun selectTimeSeriesState(entity: InsightSettingsEntity, success: State, default: State): State {
    val dateRange = entity.currentSelectedDateRange

    // A null range, or any other value, matches neither and yields default.
    return if (dateRange == DateRangeType.SEVEN_DAYS || dateRange == DateRangeType.TWENTYEIGHT_DAYS) {
        success
    } else {
        default
    }
}
