/*
 * Computes stream totals for each playlist mapping of an artist, running one summed query on
 * insight_playlist per mapping plus one store lookup by the mapping's dsp. The date range chooses
 * the summed columns, the selected store filters by dsp, and the mapping's own ISRC, UPC and
 * playlist ID narrow the rows when present. Output keeps input order and size, and an empty list
 * yields an empty result without any query.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

private suspend fun InsightRepository.playlistMappings(
    artistId: Long,
    settings: InsightSettingsEntity,
    playlistMappings: List<InsightPlaylistEntity>,
): List<InsightRepository.PlaylistMappingData> {
    val selectedStore = settings.currentSelectedStore
    val selectedDateRangeType = settings.currentSelectedDateRange

    return playlistMappings.map { playlist ->
        val playlistId = playlist.playlistId
        val isrc = playlist.isrc
        val upc = playlist.upc
        // These are the same column pairs as the latest-release query, and ranges outside the five
        // listed sum streamsTotal twice.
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
        val args = mutableListOf<Any?>(artistId)

        if (selectedStore != null && selectedStore != "all_stores") {
            query += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
            args.add(selectedStore)
        }
        // Each optional filter is added only when the mapping has that value, which keeps
        // placeholders and args in step. A mapping with no ISRC, UPC or playlist ID is summed over
        // the whole artist and store.
        isrc?.let {
            query += " AND (:isrc IS NULL OR isrc = :isrc)"
            args.add(isrc)
        }
        upc?.let {
            query += " AND (:upc IS NULL OR upc = :upc)"
            args.add(upc)
        }
        playlistId?.let {
            query += " AND(:playlistId IS NULL OR playlistId = :playlistId)"
            args.add(playlistId)
        }
        val searchRaw =
            "SELECT SUM($onePeriodColumn) as currentPeriod, " +
                "SUM($twoPeriodColumn) as previousPeriod " +
                "FROM insight_playlist $query"

        val searchStats =
            InsightDbHelper.dateSqlHelper(
                insightPlaylistDao,
                searchRaw,
                args.filterNotNull().toTypedArray(),
            )
        // The store comes from the mapping's own dsp rather than the selected store. searchStats
        // is passed on as is, so it may be null.
        val store = insightStoresDao.getStoreFromInternalName(playlist.dsp)
        InsightRepository.PlaylistMappingData(
            playlistMappings = playlist,
            totalStreams = searchStats,
            store = store,
        )
    }
}
