/*
 * Turns the cached store list into bar chart entries giving each store's share of current-period
 * streams for the selected date range. Rows named all_stores are dropped first. Each remaining
 * store gets its own SUM query over insight_track_store_stats, run through
 * InsightDbHelper.dateSqlHelper with the repository's insightTrackStoreStatsDao. Stores whose
 * query yields no period are left out, and the rest are divided by the summed total to get
 * percentages.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.StoreAndPeriod

class GetStoresBreakdownMapper(private val artistId: Long, private val repository: InsightRepository) {

    operator fun invoke(state: InsightSettingsEntity, list: List<InsightStoreEntity>, isPartialFailure: State): List<RotatedBarChartEntry> {
        val selectedRangeType = state.currentSelectedDateRange

        // Rows named all_stores get no query, no bar and no part in the total.
        val dataWithoutAllStore = list.filter { it.internalName != "all_stores" }

        val dataWithMetrics = dataWithoutAllStore.map { data ->
            val internalName = data.internalName

            // The range names the current and previous stream columns, as in the releases mapper,
            // and any range not listed sums streamsTotal twice.
            val (currentKey, prevKey) = when {
                selectedRangeType == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> {
                    Pair(
                        "threehundredSixtyFiveDaysStreams",
                        "previousThreehundredSixtyFiveDaysStreams"
                    )
                }

                selectedRangeType == DateRangeType.NINETY_DAYS -> {
                    Pair(
                        "ninetyDayStreams",
                        "previousNinetyDayStreams"
                    )
                }

                selectedRangeType == DateRangeType.TWENTYEIGHT_DAYS -> {
                    Pair(
                        "twentyEightDayStreams",
                        "previousTwentyEightDayStreams"
                    )
                }

                selectedRangeType == DateRangeType.SEVEN_DAYS -> {
                    Pair(
                        "sevenDayStreams",
                        "previousSevenDayStreams"
                    )
                }

                selectedRangeType == DateRangeType.ONE_DAY -> {
                    Pair(
                        "oneDayStreams",
                        "previousOneDayStreams"
                    )
                }

                else -> {
                    Pair("streamsTotal", "streamsTotal")
                }
            }

            var statsQuery = "WHERE artistId = :artistId"
            var statsQueryArgs = arrayOf<Any?>(artistId)

            if (internalName != null) {
                val store = internalName.takeIf { it != "all_stores" }
                if (store != null) {
                    // The store's internal name is matched with LIKE, and the single bound value
                    // fills both :dsp placeholders.
                    statsQuery += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                    statsQueryArgs += store
                }
            }

            val rawQuery =
                "SELECT SUM($currentKey) as currentPeriod, SUM($prevKey) as previousPeriod FROM insight_track_store_stats $statsQuery"

            val period =
                InsightDbHelper.dateSqlHelper(repository.insightTrackStoreStatsDao, rawQuery, statsQueryArgs.filterNotNull().toTypedArray())
            // A null period turns this store into null; it adds 0 to the total and is dropped
            // before entries are built.
            if (period != null) StoreAndPeriod(data, period) else null
        }

        // For example, current periods of 300 and 100 give a total of 400 and shares of 75 and 25
        // percent; a total of 0 makes every share 0 instead of dividing by zero.
        val totalStreams = dataWithMetrics.sumOf {
            it?.period?.currentPeriod ?: 0L
        }

        // Each store's share of the summed current-period streams, in percent
        return dataWithMetrics.filterNotNull().map { data ->
            val percent = if (totalStreams > 0L) (data.period.currentPeriod.toFloat() / totalStreams) * 100 else 0f

            RotatedBarChartEntry(
                data.insightStoreEntity.displayName,
                percent,
                data.insightStoreEntity.color
            )
        }
    }
}
