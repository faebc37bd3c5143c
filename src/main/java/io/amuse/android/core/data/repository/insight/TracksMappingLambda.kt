/*
 * For each track store-stat row, builds an SQL sum of current and previous period streams over
 * insight_track_store_stats, filtered by artist and optionally by store, ISRC and UPC. It runs
 * that query through InsightDbHelper.dateSqlHelper and pairs the row with the result as
 * TracksMappingData. The settings entity supplies the store and date range shared by every row.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

/**
 * Lambda that maps each store-stat entity to a TracksMappingData value pairing
 * it with the InsightPeriod summed for the selected store and date range.
 */
internal class TracksMappingLambda(
    private val artistId: Long,
    private val repository: InsightOverviewRepository,
) {
    suspend operator fun invoke(
        currentKey: InsightSettingsEntity,
        trackStatsList: List<TrackStoreStatsEntity>,
    ): List<InsightOverviewRepository.TracksMappingData> {
        val selectedStore = currentKey.currentSelectedStore
        val dateRange = currentKey.currentSelectedDateRange
        return trackStatsList.map { trackStats ->
            val isrc = trackStats.isrc
            val upc = trackStats.upc

            // The date range picks the column pair: SEVEN_DAYS sums sevenDayStreams against
            // previousSevenDayStreams, while any range not listed uses streamsTotal for both, so
            // the current and previous sums come out equal.
            val (currentPeriodColumn, prevPeriodColumn) = when (dateRange) {
                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
                DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                else -> "streamsTotal" to "streamsTotal"
            }

            // Arguments are appended in the same order as their clauses. For example, a set store
            // and ISRC with no UPC gives [artistId, store, isrc].
            var whereClause = "WHERE artistId = :artistId"
            var whereArgs: Array<Any?> = arrayOf(artistId)

            // A null or "all_stores" selection adds no store filter; any other store is matched
            // against dsp with LIKE.
            if (selectedStore != null && selectedStore != "all_stores") {
                whereClause += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                whereArgs += selectedStore
            }
            if (isrc != null) {
                whereClause += " AND (:isrc IS NULL OR isrc = :isrc)"
                whereArgs += isrc
            }
            if (upc != null) {
                whereClause += " AND (:upc IS NULL OR upc = :upc)"
                whereArgs += upc
            }

            val sql = "SELECT SUM($currentPeriodColumn) as currentPeriod, SUM($prevPeriodColumn) as previousPeriod FROM insight_track_store_stats $whereClause"

            val dateEntity = InsightDbHelper.dateSqlHelper(
                repository.insightTrackStoreStatsDao,
                sql,
                whereArgs.filterNotNull().toTypedArray()
            )
            InsightOverviewRepository.TracksMappingData(trackStats, dateEntity)
        }
    }
}
