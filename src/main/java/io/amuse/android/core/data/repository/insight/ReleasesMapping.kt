/*
 * For each release store stats row, builds a SUM query over the stream columns that match the
 * selected date range. The query is narrowed by artist, and optionally by the selected store and
 * the row's upc. Each row is then paired with the period result from
 * InsightDbHelper.dateSqlHelper. One query runs per input row, in input order.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

internal fun InsightSettingsEntity.mapReleases(
    repository: InsightOverviewRepository,
    artistId: Long,
    it: List<ReleaseStoreStatsEntity>
): List<InsightOverviewRepository.ReleasesMappingData> =
    it.map { releaseStoreStatsEntity ->
        val timeFrameQueryPart =
            when (currentSelectedDateRange) {
                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> {
                    Pair(
                        "threehundredSixtyFiveDaysStreams",
                        "previousThreehundredSixtyFiveDaysStreams"
                    )
                }

                DateRangeType.TWENTYEIGHT_DAYS -> {
                    Pair(
                        "twentyEightDayStreams",
                        "previousTwentyEightDayStreams"
                    )
                }

                DateRangeType.SEVEN_DAYS -> {
                    Pair("sevenDayStreams", "previousSevenDayStreams")
                }

                else -> {
                    // Any other date range sums streamsTotal for both the current and previous
                    // periods, so the two values come out equal.
                    Pair("streamsTotal", "streamsTotal")
                }
            }

        var query = "WHERE artistId = :artistId"
        val args = mutableListOf<Any?>(artistId)

        // The store clause is added only for a non-null store that is not the all_stores marker.
        // That marker means no store narrowing.
        if (currentSelectedStore != null
            && currentSelectedStore.takeUnless { it == "all_stores" } != null
        ) {
            query += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
            args += currentSelectedStore


        }
        // Rows without a upc skip this clause, so their sums cover every release of the artist in
        // the matched stores.
        if (releaseStoreStatsEntity.upc != null) {
            query += " AND (:upc IS NULL OR upc = :upc)"
            args += releaseStoreStatsEntity.upc
        }

        // Column names are spliced into the SQL text. Artist, store and upc go in as bound
        // arguments, in the same order their clauses were appended.
        val period = InsightDbHelper.dateSqlHelper(
            repository.insightReleaseStoreStatsDao,
            "SELECT SUM(${timeFrameQueryPart.first}) as currentPeriod, SUM(${timeFrameQueryPart.second}) as previousPeriod FROM insight_release_store_stats $query",
            args.filterNotNull().toTypedArray()
        )
        InsightOverviewRepository.ReleasesMappingData(
            releaseStoreStatsEntity,
            period
        )
    }
