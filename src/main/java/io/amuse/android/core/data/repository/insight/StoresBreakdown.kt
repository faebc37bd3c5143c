/*
 * Turns the store list into bar chart entries, each showing one store's share of the artist's
 * current-period streams. Every store except all_stores gets its own SUM query over
 * insight_track_store_stats for the selected date range. Stores whose query gives no period are
 * dropped. The non-null current totals are added into a running total, and the final map divides
 * by it. List map is eager, so the total is complete before any percentage is computed.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.StoreAndPeriod

internal fun InsightSettingsEntity.buildStoresBreakdown(
    repository: InsightOverviewRepository,
    artistId: Long,
    it: List<InsightStoreEntity>
): List<RotatedBarChartEntry> {
    // Running total of current-period streams over the kept stores. It is written inside the first
    // map and read in the last one.
    var all = 0L

    // An all_stores entry would get no dsp clause and sum every store, counting all streams twice
    // in the total.
    return it.filter { it.internalName != "all_stores" }
        .map {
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
                        // Other date ranges use streamsTotal for both periods.
                        Pair("streamsTotal", "streamsTotal")
                    }
                }

            var query = "WHERE artistId = :artistId"
            var arg: StoreAndPeriod? = null
            val args = mutableListOf<Any?>(artistId)

            // A store with a null internalName gets no dsp clause, so its sum covers all of the
            // artist's stores.
            if (it.internalName != null && it.internalName.takeUnless { it == "all_stores" } != null) {
                query += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                args += it.internalName
            }

            InsightDbHelper.dateSqlHelper(
                repository.insightTrackStoreStatsDao,
                "SELECT SUM(${timeFrameQueryPart.first}) as currentPeriod, SUM(${timeFrameQueryPart.second}) as previousPeriod FROM insight_track_store_stats $query",
                args.filterNotNull().toTypedArray()
            )?.let { period ->
                arg = StoreAndPeriod(it, period)
            }
            arg?.period?.currentPeriod?.let {
                all += it
            }
            // Null when dateSqlHelper returned null; filterNotNull below removes such stores.
            arg
        }
        .filterNotNull()
        .map {
            // Share of the summed current period, e.g. 250 of a total of 1000 gives 25.0. If the
            // total is 0, every share is 0.
            val percentage = if (all > 0L) (it.period.currentPeriod.toFloat() / all) * 100 else 0f
            // Entries keep the input list's store order.
            RotatedBarChartEntry(
                it.insightStoreEntity.displayName,
                percentage,
                it.insightStoreEntity.color
            )
        }
}
