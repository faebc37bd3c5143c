/*
 * Computes, for each release store stats row, the summed streams of the selected date range and of
 * the range before it, and pairs the row with that result. The settings choose which column pair
 * is summed, while the selected store and the row's upc narrow the WHERE clause. For every input
 * row one SQL string is built and run with its bound values through InsightDbHelper.dateSqlHelper
 * on the repository's insightReleaseStoreStatsDao. The output therefore keeps the input's order
 * and size.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

class GetReleasesMapper(private val artistId: Long, private val repository: InsightRepository) {

    operator fun invoke(
        settings: InsightSettingsEntity,
        list: List<ReleaseStoreStatsEntity>
    ): List<InsightRepository.ReleasesMappingData> {
        val currentStore = settings.currentSelectedStore
        val selectedRangeType = settings.currentSelectedDateRange

        return list.map { data ->
            val upc = data.upc

            // The date range picks the column names put into the SQL; for example NINETY_DAYS sums
            // ninetyDayStreams as currentPeriod and previousNinetyDayStreams as previousPeriod.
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
                    // Any other range reads streamsTotal for both sums, so currentPeriod and
                    // previousPeriod come out equal.
                    Pair("streamsTotal", "streamsTotal")
                }
            }

            // Each optional filter appends its bound value in the same order as its placeholder
            var query = "WHERE artistId = :artistId"
            var args = arrayOf<Any?>(artistId)

            if (currentStore != null) {
                // The value all_stores adds no store condition, so every store of the artist is
                // summed.
                val store = currentStore.takeIf { it != "all_stores" }
                if (store != null) {
                    // SQLite gives both :dsp occurrences one parameter index, so a single appended
                    // value fills them.
                    query += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                    args += store
                }
            }

            if (upc != null) {
                query += " AND (:upc IS NULL OR upc = :upc)"
                args += upc
            }

            val rawQuery =
                "SELECT SUM($currentKey) as currentPeriod, SUM($prevKey) as previousPeriod FROM insight_release_store_stats $query"

            val period =
                InsightDbHelper.dateSqlHelper(repository.insightReleaseStoreStatsDao, rawQuery, args.filterNotNull().toTypedArray())
            InsightRepository.ReleasesMappingData(data, period)
        }
    }
}
