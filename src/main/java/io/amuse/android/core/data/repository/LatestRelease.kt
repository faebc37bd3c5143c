/*
 * Sums an artist's latest-release streams for the selected period from insight_release_store_stats
 * and wraps the figure in one display item. The date range picks the summed columns, while the
 * selected store and the release UPC narrow the WHERE clause. The raw query runs through
 * InsightDbHelper.dateSqlHelper on the release store stats DAO.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.DateRangeType

private suspend fun InsightRepository.latestReleaseItems(
    artistId: Long,
    inPeriod: String,
    settings: InsightSettingsEntity,
    latestRelease: ReleaseStoreStatsEntity,
    artists: State,
): List<ItemHolder> {
    val selectedStore = settings.currentSelectedStore
    val selectedDateRangeType = settings.currentSelectedDateRange
    val upc = latestRelease.upc
    // Each listed range maps to a current and previous column pair, and any other range sums
    // streamsTotal for both.
    val (onePeriodColumn, twoPeriodColumn) =
        when (selectedDateRangeType) {
            DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
            DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
            DateRangeType.TWENTYEIGHT_DAYS ->
                "twentyEightDayStreams" to "previousTwentyEightDayStreams"
            DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
            DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                "threehundredSixtyFiveDaysStreams" to
                    "previousThreehundredSixtyFiveDaysStreams"
            else -> {
                "streamsTotal" to "streamsTotal"
            }
        }

    val artistIdWhere = "WHERE artistId = :artistId"
    var query = artistIdWhere
    // Args are appended in the order their named placeholders first appear. For example, store "x"
    // and UPC "123" give [artistId, "x", "123"].
    val args = mutableListOf<Any?>(artistId)

    // "all_stores" adds no dsp condition or argument.
    if (selectedStore != null && selectedStore != "all_stores") {
        query += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
        args.add(selectedStore)
    }
    upc?.let {
        query += " AND (:upc IS NULL OR upc = :upc)"
        args.add(upc)
    }
    val storeStatsRaw =
        "SELECT SUM($onePeriodColumn) as currentPeriod, " +
            "SUM($twoPeriodColumn) as previousPeriod " +
            "FROM insight_release_store_stats $query"
    val storeStats =
        InsightDbHelper.dateSqlHelper(
            insightReleaseStoreStatsDao,
            storeStatsRaw,
            args.filterNotNull().toTypedArray(),
        )
    // Only the current-period sum is shown, and a null result falls back to 0 before toSuffixed
    // formats it with 2 and appends the period label.
    val streamString = storeStats?.currentPeriod ?: 0L
    val chart =
        listOf(
            toSuffixed(streamString, 2) + " " + inPeriod,
        )

    return listOf(
        ItemHolder(
            title = latestRelease.title,
            chart = chart,
            id = latestRelease.upc,
            coverArt = latestRelease.coverArt,
        ),
    )
}
