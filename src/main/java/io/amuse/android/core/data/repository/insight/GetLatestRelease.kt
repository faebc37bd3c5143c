/*
 * Produces the single list item for the latest release. It sums the release's streams in
 * insight_release_store_stats for the selected date range, narrowed by artist, by the selected
 * store unless that is "all_stores", and by the release's upc when set. The current-period total
 * is formatted with toSuffixed(2) and followed by the given text. That becomes the item's only
 * caption, next to the release's title, cover art and upc.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.DateRangeType

internal fun InsightOverviewRepository.getLatestRelease(
    artistId: Long,
    text: String,
    settings: InsightSettingsEntity,
    release: ReleaseStoreStatsEntity
): List<ItemHolder> {
    val currentSelectedStore = settings.currentSelectedStore
    val currentSelectedDateRange = settings.currentSelectedDateRange

    // Column pair (current period, previous period) for the selected date range
    val (currentColumn, previousColumn) = when (currentSelectedDateRange) {
        // Ranges other than the three listed sum streamsTotal into both columns, so current and
        // previous are equal.
        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
            "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
        DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
        DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
        else -> "streamsTotal" to "streamsTotal"
    }
    var whereClause = "WHERE artistId = :artistId"
    var argsArray = arrayOf<Any>(artistId)
    // A null store or "all_stores" leaves the query covering every store of the artist.
    val dsp = currentSelectedStore?.takeIf { it != "all_stores" }
    if (dsp != null) {
        // Rebuilt from the base clause rather than appended, which gives the same text since
        // nothing has been added yet.
        whereClause = "WHERE artistId = :artistId" + " AND (:dsp IS NULL OR dsp LIKE :dsp)"
        argsArray = argsArray.plus(dsp)
    }
    val upc = release.upc
    // upc is appended after dsp, so the argument array keeps the placeholder order artistId, dsp,
    // upc.
    if (upc != null) {
        whereClause = whereClause + " AND (:upc IS NULL OR upc = :upc)"
        argsArray = argsArray.plus(upc)
    }

    val period = InsightDbHelper.dateSqlHelper(
        insightReleaseStoreStatsDao,
        "SELECT SUM($currentColumn) as currentPeriod, SUM($previousColumn) as previousPeriod FROM insight_release_store_stats " +
            whereClause,
        argsArray
            .filterNotNull()
            .toTypedArray()
    )

    // A null period shows as 0.
    val fallbackTitle =
        "${
            (period?.currentPeriod ?: 0L).toSuffixed(2)
        } $text"

    // The result always holds exactly one item.
    return listOf(
        ItemHolder(
            title = release.title,
            captions = listOf(fallbackTitle),
            coverArtUrl = release.coverArt,
            upc = release.upc
        )
    )
}
