/*
 * Builds the chart flow for an artist's insight screen: it reads the selected store and date range
 * from the settings, asks the daily DAO for the latest day with history, derives the start day,
 * queries the dailies in that window, and wraps them in GroupedDailiesFlow and then ChartDataFlow.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.linechart.CustomLineChartData
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.util.extensions.minusDays
import kotlinx.coroutines.flow.Flow
import java.util.Locale

internal class InsightRepositoryGetDailyLambda(
    private val repository: InsightRepository,
    private val artistId: Long,
    private val localeToUseForDates: Locale
) {
    suspend operator fun invoke(
        insightSettings: InsightSettingsEntity,
        storeStatus: State,
        stores: List<InsightStoreEntity>
    ): Flow<Map<String, CustomLineChartData>> {
        // The all_stores selection becomes null, which both the DAO query and the grouping step
        // receive.
        val currentSelectedStore = insightSettings.currentSelectedStore.takeIf { it != "all_stores" }
        val currentSelectedDateRange = insightSettings.currentSelectedDateRange
        val latestDayWeHaveHistoryFor = repository.insightDailyDao.getLatestDayWeHaveHistoryFor(artistId)
        // The window is computed once per invoke, not per collection; ALL_TIME starts at the
        // earliest stored day, falling back to the latest day minus the range's steps when the DAO
        // returns null.
        val earliestDayWeHaveHistoryFor =
            if (currentSelectedDateRange == DateRangeType.ALL_TIME) {
                repository.insightDailyDao.getEarliestDayWeHaveHistoryFor(artistId)
                    ?: latestDayWeHaveHistoryFor.minusDays(currentSelectedDateRange.steps)
            } else {
                latestDayWeHaveHistoryFor.minusDays(currentSelectedDateRange.steps)
            }
        val dailies = repository.insightDailyDao.getDailiesFromArtistAndDate(
            artistId,
            currentSelectedStore,
            earliestDayWeHaveHistoryFor,
            latestDayWeHaveHistoryFor
        )
        return ChartDataFlow(
            GroupedDailiesFlow(
                dailies,
                stores,
                currentSelectedDateRange,
                currentSelectedStore
            ),
            currentSelectedDateRange,
            localeToUseForDates
        )
    }
}
