/*
 * Builds one trend card for each individual store, for use in the all-stores overview. For each
 * store row in the list, it runs a summed query for the chosen date range. The query is scoped by
 * artist and store and, when one is given, by track (isrc) or release (upc). The InsightPeriod it
 * returns is wrapped in a StoreAndPeriod and then turned into a StoreTrendCardHolder, whose trend
 * comes from getTrend. Stores whose query returns no period are dropped.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.StoreAndPeriod
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder

internal fun InsightOverviewRepository.getAllStoresTrendCards(
    isrc: String?,
    upc: String?,
    artistId: Long,
    entity: InsightSettingsEntity?,
    list: List<InsightStoreEntity>
): List<StoreTrendCardHolder> {
    // Cards are built only when the saved selection is the aggregate "all_stores". A null settings
    // entity also makes this comparison non-equal, so it returns an empty list.
    if (entity?.currentSelectedStore != "all_stores") {
        return emptyList()
    }
    val currentSelectedDateRange =
        entity?.currentSelectedDateRange ?: DateRangeType.SEVEN_DAYS
    // Drops the aggregate row so that each card stands for one real store. The lambda's entity
    // parameter hides the settings parameter from here on.
    return list.filter { entity ->
        entity.internalName != "all_stores"
    }.map { insightStoreEntity ->
        // Column pair (current period, previous period) for the selected date range
        val (currentColumn, previousColumn) = when (currentSelectedDateRange) {
            // For example, TWENTYEIGHT_DAYS selects SUM(twentyEightDayStreams) as currentPeriod
            // and SUM(previousTwentyEightDayStreams) as previousPeriod. Ranges not listed sum
            // streamsTotal into both, so current and previous come out equal.
            DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
            DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
            DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
            else -> "streamsTotal" to "streamsTotal"
        }
        // A store row with no internalName leaves dsp null, so its query is not narrowed to a
        // store and sums all of the artist's rows.
        val dsp = insightStoreEntity.internalName?.takeIf { it != "all_stores" }
        val whereArtistAndDsp = if (dsp != null) {
            "WHERE artistId = :artistId" + " AND (:dsp IS NULL OR dsp LIKE :dsp)"
        } else {
            "WHERE artistId = :artistId"
        }
        // Arguments are appended in the order their placeholders appear in the SQL: artistId, then
        // dsp, then isrc or upc.
        val artistAndDspArgs: Array<Any> = if (dsp != null) {
            arrayOf<Any>(artistId).plus(dsp)
        } else {
            arrayOf(artistId)
        }
        val selectPeriod = "SELECT SUM($currentColumn) as currentPeriod, SUM($previousColumn) as previousPeriod FROM "

        // Only when neither a track nor a release is given does the query run on track stats for
        // the artist and store alone.
        var period: InsightPeriod? = if (isrc == null && upc == null) {
            InsightDbHelper.dateSqlHelper(
                insightTrackStoreStatsDao,
                selectPeriod + "insight_track_store_stats " +
                    whereArtistAndDsp + " AND (:upc IS NULL OR upc = :upc)",
                artistAndDspArgs
                    .plus("")
                    .filterNotNull()
                    .toTypedArray()
            )
        } else {
            // Starting value that the isrc or upc query below replaces.
            InsightPeriod(0, 0)
        }
        if (isrc != null) {
            period = InsightDbHelper.dateSqlHelper(
                insightTrackStoreStatsDao,
                selectPeriod + "insight_track_store_stats " +
                    whereArtistAndDsp + " AND (:isrc IS NULL OR isrc = :isrc)" + " AND (:upc IS NULL OR upc = :upc)",
                artistAndDspArgs
                    .plus(isrc)
                    .plus("")
                    .filterNotNull()
                    .toTypedArray()
            )
        }
        // Runs after the isrc branch, so when both isrc and upc are given, the release-level sum
        // from insight_release_store_stats is the one kept.
        if (upc != null) {
            period = InsightDbHelper.dateSqlHelper(
                insightReleaseStoreStatsDao,
                selectPeriod + "insight_release_store_stats " +
                    whereArtistAndDsp + " AND (:upc IS NULL OR upc = :upc)",
                artistAndDspArgs
                    .plus(upc)
                    .filterNotNull()
                    .toTypedArray()
            )
        }
        // A null period gives null here, and the filterNotNull below removes that store from the
        // cards.
        period?.let { storePeriod ->
            StoreAndPeriod(
                period = storePeriod,
                insightStoreEntity = insightStoreEntity
            )
        }
    }.filterNotNull().map { storeAndPeriod ->
        StoreTrendCardHolder(
            storeIcon = storeAndPeriod.insightStoreEntity.iconUrlColored,
            storeName = storeAndPeriod.insightStoreEntity.displayName,
            totalStreams = storeAndPeriod.period.currentPeriod,
            trendHolder = getTrend(storeAndPeriod.period)
        )
    }
}
