/*
 * Builds a header summary from the stored insight statistics: a current and previous stream total
 * for the selected date range, a trend computed from that pair, a title, cover art and the
 * selected store entity. The selected range and store come from the settings entity, and the range
 * picks which pair of columns each SUM query reads. With neither isrc nor upc, the totals come
 * from insight_track_store_stats for the whole artist. An isrc switches to a track-filtered query,
 * and a upc to insight_release_store_stats. Each query runs once for a single store, or once per
 * listed store with the results added up when "all_stores" is selected. The only state is the
 * constructor values, and invoke suspends while it reads the first emission of a DAO flow.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.HeaderSummaryModel
import io.amuse.android.presentation.compose.models.StoreAndPeriod
import kotlinx.coroutines.flow.first

/**
 * The constructor values fix the scope of every query: artistId always filters, isrc enables the
 * track path and upc enables the release path; when both are set, both paths run.
 */
internal class AllStoreSummaryHeaderLambda(
    val isrc: String?,
    val upc: String?,
    val repository: InsightRepository,
    val artistId: Long,
) {
    internal suspend operator fun invoke(
        insightSettingsEntity: InsightSettingsEntity?,
        storeList: List<InsightStoreEntity>,
        state: State,
    ): HeaderSummaryModel {
        // A null settings entity and a null range both fall back to SEVEN_DAYS, which is also the
        // range reported in the result.
        val currentSelectedDate = insightSettingsEntity?.currentSelectedDateRange ?: DateRangeType.SEVEN_DAYS
        // Null means no store filter at all in the single-query branches below, because they only
        // test for "all_stores" and null is not equal to it.
        val currentSelectedStore = insightSettingsEntity?.currentSelectedStore
        // The artist-wide total is queried only when neither isrc nor upc is set; otherwise it is
        // a 0/0 period that the release or track period replaces in the final result.
        val currentPeriod =
            if (isrc == null && upc == null) {
                // Picks the current/previous column pair that the query sums. For example,
                // NINETY_DAYS gives ninetyDayStreams and previousNinetyDayStreams, and any range
                // without its own case sums streamsTotal for both, so current equals previous. The
                // names are fixed literals, which is why they can be placed straight into the SQL
                // text.
                val colums =
                    when (currentSelectedDate) {
                        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to
                            "previousThreehundredSixtyFiveDaysStreams"

                        DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                        DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                        DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                        DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                        else -> "streamsTotal" to "streamsTotal"
                    }
                // Any selection other than "all_stores", null included, takes the single-query
                // branch.
                val period =
                    if (currentSelectedStore != "all_stores") {
                        // Arguments grow by one per added clause, in clause order, and null
                        // entries are removed before the call.
                        var args = arrayOf<Any?>(artistId)
                        var sql = "WHERE artistId = :artistId"

                        // Inside this branch the "all_stores" check always passes, so only the
                        // null check decides whether a dsp clause is added; the store is matched
                        // with LIKE.
                        if (currentSelectedStore != null &&
                            currentSelectedStore != "all_stores"
                        ) {
                            sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                            args = args + currentSelectedStore
                        }

                        if (isrc != null) {
                            sql += " AND (:isrc IS NULL OR isrc = :isrc)"
                            args = args + isrc
                        }

                        sql += " AND (:upc IS NULL OR upc = :upc)"
                        args = args + ""

                        // The result of dateSqlHelper is treated as nullable, both here through
                        // the elvis at the end of the block and in the per-store loop through
                        // ?.let.
                        InsightDbHelper.dateSqlHelper(
                            repository.insightTrackStoreStatsDao,
                            "SELECT SUM(${colums.first}) " +
                                "as currentPeriod, " +
                                "SUM(${colums.second}) " +
                                "as previousPeriod " +
                                "FROM insight_track_store_stats $sql",
                            args.filterNotNull().toTypedArray(),
                        )
                    } else {
                        // Drops the "all_stores" entry so that only individual stores are queried;
                        // an empty list yields 0/0 because sumOf over no items returns 0.
                        val filtered = storeList.filter { it.internalName != "all_stores" }
                        // Runs one query per store, and a null result becomes a null list entry
                        // that counts as 0 in the sums. Example: store A returns 10 current and 8
                        // previous, store B returns null, and the total is InsightPeriod(10, 8).
                        val storeAndPeriod =
                            filtered.map { storeEntity ->
                                val column =
                                    when (currentSelectedDate) {
                                        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to
                                            "previousThreehundredSixtyFiveDaysStreams"

                                        DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                                        DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                        DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                                        DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                                        else -> "streamsTotal" to "streamsTotal"
                                    }
                                val store = storeEntity.internalName
                                var args = arrayOf<Any?>(artistId)
                                var sql = "WHERE artistId = :artistId"
                                // A store whose internalName is null gets no dsp clause, so its
                                // query covers every dsp row for the artist.
                                if (store != null && store != "all_stores") {
                                    sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                                    args = args + store
                                }
                                if (isrc != null) {
                                    sql += " AND (:isrc IS NULL OR isrc = :isrc)"
                                    args = args + isrc
                                }
                                sql += " AND (:upc IS NULL OR upc = :upc)"
                                args += ""

                                InsightDbHelper
                                    .dateSqlHelper(
                                        repository.insightTrackStoreStatsDao,
                                        "SELECT SUM(${column.first}) " +
                                            "as currentPeriod, " +
                                            "SUM(${column.second}) " +
                                            "as previousPeriod " +
                                            "FROM insight_track_store_stats $sql",
                                        args.filterNotNull().toTypedArray(),
                                    )?.let { period -> StoreAndPeriod(storeEntity, period) }
                            }

                        // The current and previous periods are each summed across the stores.
                        val totalResult = storeAndPeriod.sumOf { it?.period?.currentPeriod ?: 0L }
                        InsightPeriod(totalResult, storeAndPeriod.sumOf { it?.period?.previousPeriod ?: 0L })
                    }
                // Turns a null single-query result into 0/0.
                period ?: InsightPeriod(0, 0)
            } else {
                InsightPeriod(0, 0)
            }
        // Looked up on every call with the raw selection, which may be null or "all_stores", and
        // passed through unchanged as the header's store.
        val storeEntity = repository.insightStoresDao.getStoreFromInternalName(currentSelectedStore)
        // Track path: runs only when an isrc is given, and pairs the period with the first track
        // row for that isrc.
        val trackStore =
            if (isrc != null) {
                // Uses the same single-query versus per-store split as the artist-wide total, but
                // here the isrc clause is always added because isrc is non-null.
                val period =
                    if (currentSelectedStore != "all_stores") {
                        val columns =
                            when (currentSelectedDate) {
                                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to
                                    "previousThreehundredSixtyFiveDaysStreams"

                                DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                                DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                                DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                                else -> "streamsTotal" to "streamsTotal"
                            }
                        var args = arrayOf<Any?>(artistId)
                        var sql = "WHERE artistId = :artistId"

                        if (currentSelectedStore != null &&
                            currentSelectedStore != "all_stores"
                        ) {
                            sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                            args = args + currentSelectedStore
                        }

                        if (isrc != null) {
                            sql += " AND (:isrc IS NULL OR isrc = :isrc)"
                            args = args + isrc
                        }

                        sql += " AND (:upc IS NULL OR upc = :upc)"
                        args = args + ""
                        InsightDbHelper.dateSqlHelper(
                            repository.insightTrackStoreStatsDao,
                            "SELECT SUM(${columns.first}) " +
                                "as currentPeriod, " +
                                "SUM(${columns.second}) as previousPeriod " +
                                "FROM insight_track_store_stats $sql",
                            args.filterNotNull().toTypedArray(),
                        )
                    } else {
                        // The per-store loop mirrors the artist-wide one, with each store's query
                        // also filtered by isrc.
                        val filtered = storeList.filter { it.internalName != "all_stores" }
                        val storeAndPeriod =
                            filtered.map { storeEntity ->
                                val column =
                                    when (currentSelectedDate) {
                                        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to
                                            "previousThreehundredSixtyFiveDaysStreams"

                                        DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                                        DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                        DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                                        DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                                        else -> "streamsTotal" to "streamsTotal"
                                    }
                                val store = storeEntity.internalName
                                var args = arrayOf<Any?>(artistId)
                                var sql = "WHERE artistId = :artistId"
                                if (store != null && store != "all_stores") {
                                    sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                                    args = args + store
                                }
                                if (isrc != null) {
                                    sql += " AND (:isrc IS NULL OR isrc = :isrc)"
                                    args = args + isrc
                                }
                                sql += " AND (:upc IS NULL OR upc = :upc)"
                                args += ""
                                InsightDbHelper
                                    .dateSqlHelper(
                                        repository.insightTrackStoreStatsDao,
                                        "SELECT SUM(${column.first}) as " +
                                            "currentPeriod, " +
                                            "SUM(${column.second}) as previousPeriod " +
                                            "FROM insight_track_store_stats $sql",
                                        args.filterNotNull().toTypedArray(),
                                    )?.let { period -> StoreAndPeriod(storeEntity, period) }
                            }

                        // Sums current and previous streams across stores, as in the artist-wide
                        // case.
                        val sumOf = storeAndPeriod.sumOf { it?.period?.currentPeriod ?: 0L }
                        InsightPeriod(sumOf, storeAndPeriod.sumOf { it?.period?.previousPeriod ?: 0L })
                    }
                // first() suspends until the flow emits once and takes that list. firstOrNull
                // gives null when no track matches, so the title and cover then come from the
                // release or the defaults.
                val trackStore =
                    repository.insightTrackStoreStatsDao.getTracksForArtistDistinctIsrcFlow(artistId, isrc).first()
                (period ?: InsightPeriod(0, 0)) to trackStore.firstOrNull()
            } else {
                null
            }
        // Release path: runs only when a upc is given, queries insight_release_store_stats
        // filtered by upc, and takes the first matching release for its title and cover.
        val releaseStore =
            if (upc != null) {
                val period =
                    if (currentSelectedStore != "all_stores") {
                        // No isrc clause is built on this path, and the upc clause is bound to the
                        // actual upc.
                        val columns =
                            when (currentSelectedDate) {
                                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to
                                    "previousThreehundredSixtyFiveDaysStreams"

                                DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                                DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                                DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                                else -> "streamsTotal" to "streamsTotal"
                            }
                        var args = arrayOf<Any?>(artistId)
                        var sql = "WHERE artistId = :artistId"

                        if (currentSelectedStore != null &&
                            currentSelectedStore != "all_stores"
                        ) {
                            sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                            args = args + currentSelectedStore
                        }

                        if (upc != null) {
                            sql += " AND (:upc IS NULL OR upc = :upc)"
                            args = args + upc
                        }

                        InsightDbHelper.dateSqlHelper(
                            repository.insightReleaseStoreStatsDao,
                            "SELECT SUM(${columns.first}) " +
                                "as currentPeriod, " +
                                "SUM(${columns.second}) as previousPeriod " +
                                "FROM insight_release_store_stats $sql",
                            args.filterNotNull().toTypedArray(),
                        )
                    } else {
                        // The per-store loop mirrors the track path, against the release table.
                        val filtered = storeList.filter { it.internalName != "all_stores" }
                        val storeAndPeriod =
                            filtered.map { storeEntity ->
                                val column =
                                    when (currentSelectedDate) {
                                        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS -> "threehundredSixtyFiveDaysStreams" to
                                            "previousThreehundredSixtyFiveDaysStreams"

                                        DateRangeType.NINETY_DAYS -> "ninetyDayStreams" to "previousNinetyDayStreams"
                                        DateRangeType.TWENTYEIGHT_DAYS -> "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                        DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                                        DateRangeType.ONE_DAY -> "oneDayStreams" to "previousOneDayStreams"
                                        else -> "streamsTotal" to "streamsTotal"
                                    }
                                // The arguments here are artistId, then the store if one is set,
                                // then the upc.
                                var args = arrayOf<Any?>(artistId)
                                var sql = "WHERE artistId = :artistId"
                                val store = storeEntity.internalName
                                if (store != null && store != "all_stores") {
                                    sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                                    args = args + store
                                }

                                if (upc != null) {
                                    sql += " AND (:upc IS NULL OR upc = :upc)"
                                    args = args + upc.toString()
                                }
                                InsightDbHelper
                                    .dateSqlHelper(
                                        repository.insightReleaseStoreStatsDao,
                                        "SELECT SUM(${column.first}) as currentPeriod, " +
                                            "SUM(${column.second}) as previousPeriod " +
                                            "FROM insight_release_store_stats $sql",
                                        args.filterNotNull().toTypedArray(),
                                    )?.let { period -> StoreAndPeriod(storeEntity, period) }
                            }

                        // Current and previous streams are each summed, as in the other per-store
                        // branches.
                        val sumOf = storeAndPeriod.sumOf { it?.period?.currentPeriod ?: 0L }
                        InsightPeriod(sumOf, storeAndPeriod.sumOf { it?.period?.previousPeriod ?: 0L })
                    }
                // Reads the first emission in the same way as the track path, but from the release
                // stats DAO.
                val trackStore =
                    repository.insightReleaseStoreStatsDao.getReleasesDistinctByUpcFlow(artistId, upc).first()
                (period ?: InsightPeriod(0, 0)) to trackStore.firstOrNull()
            } else {
                null
            }
        // The title prefers the track, then the release, then "Untitled". With both isrc and upc
        // set, the track title is shown while the release period is reported.
        val summary =
            trackStore?.second?.title ?: releaseStore?.second?.title ?: "Untitled"
        // The cover art follows the same order and falls back to an empty string when neither row
        // exists.
        val cover =
            trackStore?.second?.coverArt ?: releaseStore?.second?.coverArt ?: ""

        // The release period wins over the track period, which wins over the overall period.
        val trend =
            repository.getTrend(
                releaseStore?.first ?: trackStore?.first ?: currentPeriod,
            )
        // The arguments are positional: cover, title, selected range, period, store entity and
        // trend. The period repeats the expression passed to getTrend, so the trend and the shown
        // numbers describe the same pair.
        return HeaderSummaryModel(
            cover,
            summary,
            currentSelectedDate,
            releaseStore?.first ?: trackStore?.first ?: currentPeriod,
            storeEntity,
            trend,
        )
    }
}
