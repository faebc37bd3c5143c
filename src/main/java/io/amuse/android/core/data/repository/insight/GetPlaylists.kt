/*
 * Pairs each cached playlist entry with its stream totals and its store. For every entry it builds
 * a query on insight_playlist for the selected date range. The query is filtered by artist, by the
 * selected store unless that is "all_stores", and by whichever of the entry's isrc, upc and
 * playlistId are set. It then looks up the store by the entry's own dsp. One query and one store
 * lookup run per entry, so a list of n entries costs n of each.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

internal fun InsightOverviewRepository.mapPlaylists(
    artistId: Long,
    entity: InsightSettingsEntity,
    list: List<InsightPlaylistEntity>
): List<InsightOverviewRepository.PlaylistMappingData> {
    // Read before the map because, inside the lambda, its parameter (also named entity) hides the
    // settings parameter.
    val currentSelectedStore = entity.currentSelectedStore
    val currentSelectedDateRange = entity.currentSelectedDateRange
    return list.map { entity ->
        val playlistId = entity.playlistId
        val isrc = entity.isrc
        val upc = entity.upc
        // Column pair (current period, previous period) for the selected date range
        val (currentColumn, previousColumn) = when (currentSelectedDateRange) {
            // Ranges not listed use streamsTotal for both columns, so current and previous come
            // out equal.
            DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
            DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
            DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
            else -> "streamsTotal" to "streamsTotal"
        }
        var whereClause = "WHERE artistId = :artistId"
        var argsArray = arrayOf<Any>(artistId)
        // A null store or "all_stores" adds no store filter.
        val dsp = currentSelectedStore?.takeIf { it != "all_stores" }
        if (dsp != null) {
            whereClause = "WHERE artistId = :artistId" + " AND (:dsp IS NULL OR dsp LIKE :dsp)"
            argsArray = argsArray.plus(dsp)
        }
        // Each optional filter appends its clause and its argument together, so the arguments stay
        // in placeholder order: artistId, dsp, isrc, upc, playlistId.
        if (isrc != null) {
            whereClause = whereClause + " AND (:isrc IS NULL OR isrc = :isrc)"
            argsArray = argsArray.plus(isrc)
        }
        if (upc != null) {
            whereClause = whereClause + " AND (:upc IS NULL OR upc = :upc)"
            argsArray = argsArray.plus(upc)
        }
        if (playlistId != null) {
            whereClause = whereClause + " AND(:playlistId IS NULL OR playlistId = :playlistId)"
            argsArray = argsArray.plus(playlistId)
        }
        val period = InsightDbHelper.dateSqlHelper(
            insightPlaylistDao,
            "SELECT SUM($currentColumn) as currentPeriod, SUM($previousColumn) as previousPeriod FROM insight_playlist " +
                whereClause,
            argsArray
                .filterNotNull()
                .toTypedArray()
        )
        // The entry is kept even when period is null. Its store is resolved from the entry's own
        // dsp, not from the selected store.
        InsightOverviewRepository.PlaylistMappingData(
            insightPlaylist = entity,
            insightPeriodForStore = period,
            store = insightStoresDao.getStoreFromInternalName(entity.dsp)
        )
    }
}
