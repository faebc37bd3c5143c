/*
 * Builds one trend card per supported store, but only when the settings' selected store is
 * "all_stores"; otherwise it returns nothing. For each store it sums current and previous stream
 * counts for the selected date range from the insight stats tables, scoped to the artist and that
 * store. When an ISRC is given the sum is narrowed to one track, and when a UPC is given it is
 * narrowed to one release. Stores whose query yields no period are dropped. Each remaining store
 * becomes a card with its colored icon, display name, current-period total and a trend from the
 * repository.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.StoreAndPeriod
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder

internal fun getAllStoresTrendCards(insightSettingsEntity: InsightSettingsEntity?, currentSupportedStores: List<InsightStoreEntity>, streamsTotal: State, isrc: String?, upc: String?, artistId: Long, repository: InsightRepository): List<StoreTrendCardHolder> =
    if (!insightSettingsEntity?.currentSelectedStore.equals("all_stores")) {
        emptyList()
    } else (
        currentSupportedStores
            .filter { it.internalName != "all_stores" }
            .map { insightStoreEntity ->
                var period: InsightPeriod? =
                    if (isrc != null || upc != null) {
                        // When an ISRC or UPC is given, this zero period is only a placeholder
                        // that the blocks below replace. If both are given, the UPC release query
                        // runs last and its result is kept.
                        InsightPeriod(0L, 0L)
                    } else {
                        // With no track or release identifier, this sums the artist's track store
                        // stats for this one store over the chosen range.
                        repository
                            .insightTrackStoreStatsDao
                            .run {
                                // When no range can be read from the settings, the seven-day
                                // columns are used.
                                val currentDateRange = insightSettingsEntity?.currentSelectedDateRange ?: DateRangeType.SEVEN_DAYS
                                val dsp = insightStoreEntity.internalName
                                // The WHERE clause and the bind argument list grow in step, with
                                // one argument appended per clause, so their order must stay
                                // matched if clauses are added or moved.
                                var sql = "WHERE artistId = :artistId"
                                val bindArgs = mutableListOf<Any?>(artistId).run {
                                    // A store with a null internal name adds no store clause, so
                                    // its sum covers all of the artist's rows.
                                    if (dsp != null && dsp != "all_stores") {
                                        sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                                        add(dsp)
                                    }

                                    sql += " AND (:upc IS NULL OR upc = :upc)"
                                    add("")

                                    // filterNotNull produces the typed array that is spread into
                                    // the helper's vararg parameter.
                                    return@run filterNotNull().toTypedArray()
                                }
                                // Chooses the column pair to sum. For NINETY_DAYS the query
                                // selects SUM(ninetyDayStreams) as currentPeriod and
                                // SUM(previousNinetyDayStreams) as previousPeriod. Any unlisted
                                // range sums streamsTotal twice, so current and previous come out
                                // equal.
                                val (currentPeriod, previousPeriod) = if (currentDateRange == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) {
                                    "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
                                } else if (currentDateRange == DateRangeType.NINETY_DAYS) {
                                    "ninetyDayStreams" to "previousNinetyDayStreams"
                                } else if (currentDateRange == DateRangeType.TWENTYEIGHT_DAYS) {
                                    "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                } else if (currentDateRange == DateRangeType.SEVEN_DAYS) {
                                    "sevenDayStreams" to "previousSevenDayStreams"
                                } else if (currentDateRange == DateRangeType.ONE_DAY) {
                                    "oneDayStreams" to "previousOneDayStreams"
                                } else {
                                    "streamsTotal" to "streamsTotal"
                                }
                                // The helper runs the assembled SELECT against this DAO with the
                                // spread arguments. Whatever it returns becomes this store's
                                // period, and a null result later drops the store's card.
                                InsightDbHelper.dateSqlHelper(
                                    this,
                                    "SELECT SUM($currentPeriod) as currentPeriod, SUM($previousPeriod) as previousPeriod FROM insight_track_store_stats $sql",
                                    *bindArgs,
                                )
                            }
                    }

                // For a track, the sum runs again on the same track store stats table with an isrc
                // clause between the store and upc clauses, and it replaces the placeholder
                // period.
                if (isrc != null) {
                    period =
                        repository
                            .insightTrackStoreStatsDao
                            .run {
                                val currentDateRange = insightSettingsEntity?.currentSelectedDateRange ?: DateRangeType.SEVEN_DAYS
                                val dsp = insightStoreEntity.internalName
                                var sql = "WHERE artistId = :artistId"
                                val bindArgs = mutableListOf<Any?>(artistId).run {
                                    if (dsp != null && dsp != "all_stores") {
                                        sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                                        add(dsp)
                                    }

                                    // isrc is non-null inside this branch, so its argument always
                                    // follows the store argument, or follows artistId when the
                                    // store clause is skipped.
                                    sql += " AND (:isrc IS NULL OR isrc = :isrc)"
                                    add(isrc)

                                    sql += " AND (:upc IS NULL OR upc = :upc)"
                                    add("")

                                    return@run filterNotNull().toTypedArray()
                                }
                                val (currentPeriod, previousPeriod) = if (currentDateRange == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) {
                                    "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
                                } else if (currentDateRange == DateRangeType.NINETY_DAYS) {
                                    "ninetyDayStreams" to "previousNinetyDayStreams"
                                } else if (currentDateRange == DateRangeType.TWENTYEIGHT_DAYS) {
                                    "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                } else if (currentDateRange == DateRangeType.SEVEN_DAYS) {
                                    "sevenDayStreams" to "previousSevenDayStreams"
                                } else if (currentDateRange == DateRangeType.ONE_DAY) {
                                    "oneDayStreams" to "previousOneDayStreams"
                                } else {
                                    "streamsTotal" to "streamsTotal"
                                }
                                InsightDbHelper.dateSqlHelper(
                                    this,
                                    "SELECT SUM($currentPeriod) as currentPeriod, SUM($previousPeriod) as previousPeriod FROM insight_track_store_stats $sql",
                                    *bindArgs,
                                )
                            }
                }

                // For a release, the sum reads the release store stats table instead, filtered by
                // store and upc. This block runs after the isrc block and so overrides it when
                // both identifiers are set.
                if (upc != null) {
                    period =
                        repository
                            .insightReleaseStoreStatsDao
                            .run {
                                val currentDateRange = insightSettingsEntity?.currentSelectedDateRange ?: DateRangeType.SEVEN_DAYS
                                val dsp = insightStoreEntity.internalName
                                var sql = "WHERE artistId = :artistId"
                                val bindArgs = mutableListOf<Any?>(artistId).run {
                                    if (dsp != null && dsp != "all_stores") {
                                        sql += " AND (:dsp IS NULL OR dsp LIKE :dsp)"
                                        add(dsp)
                                    }

                                    sql += " AND (:upc IS NULL OR upc = :upc)"
                                    // Here the upc clause is bound to the given UPC, so only that
                                    // release's rows are summed.
                                    add(upc)

                                    return@run filterNotNull().toTypedArray()
                                }
                                val (currentPeriod, previousPeriod) = if (currentDateRange == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) {
                                    "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"
                                } else if (currentDateRange == DateRangeType.NINETY_DAYS) {
                                    "ninetyDayStreams" to "previousNinetyDayStreams"
                                } else if (currentDateRange == DateRangeType.TWENTYEIGHT_DAYS) {
                                    "twentyEightDayStreams" to "previousTwentyEightDayStreams"
                                } else if (currentDateRange == DateRangeType.SEVEN_DAYS) {
                                    "sevenDayStreams" to "previousSevenDayStreams"
                                } else if (currentDateRange == DateRangeType.ONE_DAY) {
                                    "oneDayStreams" to "previousOneDayStreams"
                                } else {
                                    "streamsTotal" to "streamsTotal"
                                }
                                InsightDbHelper.dateSqlHelper(
                                    this,
                                    "SELECT SUM($currentPeriod) as currentPeriod, SUM($previousPeriod) as previousPeriod FROM insight_release_store_stats $sql",
                                    *bindArgs,
                                )
                            }
                }

                // filterNotNull removes stores with a null period. Each remaining store becomes a
                // card holding the colored icon URL, the display name, the current-period sum, a
                // null fourth argument, and the trend that repository.getTrend derives from the
                // whole period.
                period?.let { storePeriod -> StoreAndPeriod(insightStoreEntity, storePeriod) }
            }.filterNotNull()
            .map { storeAndPeriod ->
                StoreTrendCardHolder(
                    storeAndPeriod.insightStoreEntity.iconUrlColored,
                    storeAndPeriod.insightStoreEntity.displayName,
                    storeAndPeriod.period.currentPeriod,
                    null,
                    repository.getTrend(storeAndPeriod.period),
                )
            }
    )
