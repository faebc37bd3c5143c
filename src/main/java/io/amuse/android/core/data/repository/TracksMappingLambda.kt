/*
 * For each track row, picks the stream columns for the selected date range and builds an SQL sum
 * query filtered by artist and optionally by store, ISRC and UPC. It runs the query through
 * InsightDbHelper on the repository's track-store-stats DAO and pairs the result with the track.
 * One query runs per track, so the cost grows with the length of the list.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.presentation.compose.insight.DateRangeType

private class TracksMappingLambda(
    private val artistId: Long,
    private val repository: InsightRepository,
) {
    operator fun invoke(
        settings: InsightSettingsEntity,
        tracks: List<TrackStoreStatsEntity>,
    ): List<InsightRepository.TracksMappingData> =
        tracks.map { trackStats ->
            val isrc = trackStats.isrc
            val upc = trackStats.upc
            val currentSelectedStore = settings.currentSelectedStore
            val currentSelectedDateRange = settings.currentSelectedDateRange

            // Calculate current and previous period streams for the track with current settings
            val (currentPeriodColumn, previousPeriodColumn) =
                when (currentSelectedDateRange) {
                    DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                    DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                    DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                    DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                    DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                        "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
                    else -> "streamsTotal" to "streamsTotal"
                }

            // Example: SEVEN_DAYS, store "s1", an ISRC and a null UPC give SUM(sevenDayStreams)
            // and SUM(previousSevenDayStreams), with the artist, dsp and isrc clauses and params
            // [artistId, "s1", isrc].
            val (resultQuery, params) = getPeriodQuery(currentSelectedStore, artistId, isrc, upc, currentPeriodColumn, previousPeriodColumn)

            // Values sit in the same order as their placeholders were appended to the query.
            val trackData = InsightDbHelper.dateSqlHelper(repository.insightTrackStoreStatsDao, resultQuery, params.filterNotNull().toTypedArray())

            InsightRepository.TracksMappingData(
                track = trackStats,
                current = trackData,
            )
        }

    /**
     * Column names are pasted into the SQL text because bound parameters cannot name columns; they
     * come only from the fixed when-branches above.
     */
    private fun getPeriodQuery(
        currentSelectedStore: String?,
        artistId: Long,
        isrc: String?,
        upc: String?,
        currentPeriod: String,
        previousPeriod: String,
    ): Pair<String, MutableList<Any?>> {
        val currentSelectedDate =
            "SUM($currentPeriod) as currentPeriod, SUM($previousPeriod) as previousPeriod"

        var resultQuery =
            "SELECT $currentSelectedDate FROM insight_track_store_stats WHERE artistId = :artistId"

        val params = mutableListOf<Any?>()
        // artistId is always the first value, matching :artistId, which is always the first
        // placeholder.
        params.add(artistId)

        // Add store filter if a specific store is selected (not null and not "all_stores")
        if (currentSelectedStore != null && currentSelectedStore != "all_stores") {
            // The IS NULL branch never matches here, because this clause is only added when the
            // store value is not null.
            resultQuery += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
            params.add(currentSelectedStore)
        }

        // Add ISRC filter if specified
        if (isrc != null) {
            resultQuery += " AND (:isrc IS NULL OR isrc = :isrc)"
            params.add(isrc)
        }

        // Add UPC filter if specified
        if (upc != null) {
            resultQuery += " AND (:upc IS NULL OR upc = :upc)"
            params.add(upc)
        }

        return resultQuery to params
    }
}
