/*
 * Builds the insight overview header: a current and previous stream total, an optional title and
 * artwork, the selected store and a trend. An instance is called as a suspending function with the
 * settings row and the store list. It reads the chosen date range and store from the settings,
 * then sums stream columns from the track or release stats tables through
 * InsightDbHelper.dateSqlHelper. With neither isrc nor upc it sums artist-wide track stats. An
 * isrc switches to one track's stats and a upc to one release's, each replacing the period
 * computed before it, and the final period feeds repository.getTrend.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.core.data.utils.InsightDbHelper
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.HeaderSummaryModel
import io.amuse.android.presentation.compose.models.StoreAndPeriod
import kotlinx.coroutines.flow.first

/**
 * Holds the filter for one header: an isrc narrows it to a track, a upc to a release, and both
 * null covers every track of artistId. The repository supplies the DAOs for every query and the
 * trend calculation.
 */
internal class InsightOverviewRepositoryGetAllStoreSummaryHeaderLambda(
    private val isrc: String? = null,
    private val upc: String? = null,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) : suspend (InsightSettingsEntity?, List<InsightStoreEntity>, Long) -> HeaderSummaryModel {
    /**
     * Runs three stages in order, because insightPeriod is a var that the later isrc and upc
     * stages overwrite: artist-wide sums first, then the track, then the release. When both isrc
     * and upc are set, the release period is returned, while title and artwork come from the track
     * when it has them.
     */
    override suspend operator fun invoke(
        insightSettingsEntity: InsightSettingsEntity?,
        insightStores: List<InsightStoreEntity>,
        updateTrigger: Long
    ): HeaderSummaryModel {
        // With no settings row the header falls back to the seven-day range, and
        // currentSelectedStore is then null.
        val dateRangeType = insightSettingsEntity?.currentSelectedDateRange ?: DateRangeType.SEVEN_DAYS
        val currentSelectedStore = insightSettingsEntity?.currentSelectedStore

        var insightPeriod =
            if (isrc == null && upc == null) {
                // Picks the pair of summed columns for the range: the first becomes currentPeriod
                // and the second previousPeriod. Any other range sums streamsTotal twice, so a
                // total of 500 gives current 500 and previous 500.
                val columns =
                    when {
                        dateRangeType == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                            "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"

                        dateRangeType == DateRangeType.TWENTYEIGHT_DAYS ->
                            "twentyEightDayStreams" to "previousTwentyEightDayStreams"

                        dateRangeType == DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                        else -> "streamsTotal" to "streamsTotal"
                    }

                // A null store also takes this branch, because null differs from "all_stores".
                // Both the dsp clause and its argument are then left out, so the sum covers every
                // store.
                if (currentSelectedStore != "all_stores") {
                    // The arguments line up with the distinct placeholders in the order they first
                    // appear. filterNotNull removes the store exactly when its dsp clause was
                    // skipped, leaving artistId and the empty :upc value. A null result becomes a
                    // zero period.
                    InsightDbHelper.dateSqlHelper(
                        dao = repository.insightTrackStoreStatsDao,
                        query =
                            buildString {
                                // Column names are spliced into the SQL text only from the fixed
                                // pairs above, while filter values go through named placeholders.
                                append("SELECT SUM(${columns.first}) as currentPeriod, SUM(${columns.second}) as previousPeriod FROM insight_track_store_stats ")
                                append("WHERE artistId = :artistId")
                                // The store name is bound to LIKE with no wildcard added, so in
                                // SQLite it matches that dsp ignoring ASCII case, unless the name
                                // itself holds % or _.
                                currentSelectedStore?.takeIf { it != "all_stores" }
                                    ?.let { append(" AND (:dsp IS NULL OR dsp LIKE :dsp)") }
                                append(" AND (:upc IS NULL OR upc = :upc)")
                            },
                        arrayOf<Any?>(
                            artistId,
                            currentSelectedStore?.takeIf { it != "all_stores" },
                            "",
                        ).filterNotNull().toTypedArray(),
                    ) ?: InsightPeriod(currentPeriod = 0, previousPeriod = 0)
                } else {
                    // Drops the aggregate entry so each remaining store is queried on its own and
                    // the per-store sums are added. With an empty list both totals end up 0. A
                    // store whose internalName is null gets no dsp clause, so its query sums every
                    // store.
                    val removedAllStores = insightStores.filter { it.internalName != "all_stores" }
                    // Each store yields a StoreAndPeriod, or null when the helper returns null;
                    // only the period is read below.
                    val streamTuples =
                        removedAllStores.map { insightStoreEntity ->
                            InsightDbHelper.dateSqlHelper(
                                dao = repository.insightTrackStoreStatsDao,
                                query =
                                    buildString {
                                        append("SELECT SUM(${columns.first}) as currentPeriod, SUM(${columns.second}) as previousPeriod FROM insight_track_store_stats ")
                                        append("WHERE artistId = :artistId")
                                        insightStoreEntity.internalName?.takeIf { it != "all_stores" }
                                            ?.let { append(" AND (:dsp IS NULL OR dsp LIKE :dsp)") }
                                        append(" AND (:upc IS NULL OR upc = :upc)")
                                    },
                                arrayOf<Any?>(
                                    artistId,
                                    insightStoreEntity.internalName?.takeIf { it != "all_stores" },
                                    "",
                                ).filterNotNull().toTypedArray(),
                            )?.let { StoreAndPeriod(insightStoreEntity, it) }
                        }

                    // Stores whose query returned null count as 0. For example, results of 120, 30
                    // and null give 150. Previous values are summed the same way for the
                    // previous period.
                    val totalStreams = streamTuples.sumOf { it?.period?.currentPeriod ?: 0L }
                    InsightPeriod(
                        currentPeriod = totalStreams,
                        previousPeriod = streamTuples.sumOf { it?.period?.previousPeriod ?: 0L },
                    )
                }
            } else {
                // A track or release filter starts from zero here, and the isrc or upc stage below
                // always replaces this value.
                InsightPeriod(
                    currentPeriod = 0,
                    previousPeriod = 0,
                )
            }

        // Looks up the selected store's entity by its internal name, passing null when there are
        // no settings; the result is returned as selectedStore.
        val currentStore = repository.insightStoresDao.getStoreFromInternalName(currentSelectedStore)

        // Runs only with an isrc. It repeats the column choice and store split of the artist-wide
        // stage, adds an :isrc filter, and yields the track's title and cover art.
        val (title: String?, artWorkUrl: String?) =
            if (isrc != null) {
                val columns =
                    when {
                        dateRangeType == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                            "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"

                        dateRangeType == DateRangeType.TWENTYEIGHT_DAYS ->
                            "twentyEightDayStreams" to "previousTwentyEightDayStreams"

                        dateRangeType == DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                        else -> "streamsTotal" to "streamsTotal"
                    }

                // The arguments here are artistId, the store if any, isrc and the empty :upc
                // value, matching :artistId, :dsp, :isrc and :upc in order. isrc is non-null in
                // this branch, so filterNotNull can only drop the store.
                val insightPeriodResult =
                    if (currentSelectedStore != "all_stores") {
                        InsightDbHelper.dateSqlHelper(
                            dao = repository.insightTrackStoreStatsDao,
                            query =
                                buildString {
                                    append("SELECT SUM(${columns.first}) as currentPeriod, SUM(${columns.second}) as previousPeriod FROM insight_track_store_stats ")
                                    append("WHERE artistId = :artistId")
                                    currentSelectedStore?.takeIf { it != "all_stores" }
                                        ?.let { append(" AND (:dsp IS NULL OR dsp LIKE :dsp)") }
                                    append(" AND (:isrc IS NULL OR isrc = :isrc)")
                                    append(" AND (:upc IS NULL OR upc = :upc)")
                                },
                            arrayOf<Any?>(
                                artistId,
                                currentSelectedStore?.takeIf { it != "all_stores" },
                                isrc,
                                "",
                            ).filterNotNull().toTypedArray(),
                        )
                    } else {
                        val insightStoresOverviewTracks =
                            insightStores.filter {
                                it.internalName != "all_stores"
                            }

                        // Same per-store summing as the artist-wide stage, restricted to this
                        // isrc. For example, 80 from one store and null from another give a
                        // current total of 80.
                        val streamTuples =
                            insightStoresOverviewTracks.map { insightStoreEntity ->
                                InsightDbHelper.dateSqlHelper(
                                    dao = repository.insightTrackStoreStatsDao,
                                    query =
                                        buildString {
                                            append("SELECT SUM(${columns.first}) as currentPeriod, SUM(${columns.second}) as previousPeriod FROM insight_track_store_stats ")
                                            append("WHERE artistId = :artistId")
                                            insightStoreEntity.internalName?.takeIf { it != "all_stores" }
                                                ?.let { append(" AND (:dsp IS NULL OR dsp LIKE :dsp)") }
                                            append(" AND (:isrc IS NULL OR isrc = :isrc)")
                                            append(" AND (:upc IS NULL OR upc = :upc)")
                                        },
                                    arrayOf<Any?>(
                                        artistId,
                                        insightStoreEntity.internalName?.takeIf { it != "all_stores" },
                                        isrc,
                                        "",
                                    ).filterNotNull().toTypedArray(),
                                )?.let { StoreAndPeriod(insightStoreEntity, it) }
                            }

                        val totalStreams = streamTuples.sumOf { it?.period?.currentPeriod ?: 0L }
                        InsightPeriod(
                            currentPeriod = totalStreams,
                            previousPeriod = streamTuples.sumOf { it?.period?.previousPeriod ?: 0L },
                        )
                    }

                // Takes the first emission of the track flow and the first track in it. With no
                // match, title and artwork stay null.
                val track =
                    repository.insightTrackStoreStatsDao.getTracksForArtistDistinctIsrcFlow(artistId, isrc).first().firstOrNull()

                // A null single-store result becomes a zero period, and this assignment overwrites
                // the artist-wide value.
                insightPeriod = insightPeriodResult ?: InsightPeriod(currentPeriod = 0, previousPeriod = 0)
                track?.title to track?.coverArt
            } else {
                null to null
            }

        // Release stage with the same shape, but it queries insight_release_store_stats and has no
        // :isrc clause. The bound values are artistId, the store if any, and upc itself in place
        // of the empty :upc value.
        val (releaseTitle, releaseArtWorkUrl) =
            if (upc != null) {
                val columns =
                    when {
                        dateRangeType == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                            "threehundredSixtyFiveDaysStreams" to "previousThreehundredSixtyFiveDaysStreams"

                        dateRangeType == DateRangeType.TWENTYEIGHT_DAYS ->
                            "twentyEightDayStreams" to "previousTwentyEightDayStreams"

                        dateRangeType == DateRangeType.SEVEN_DAYS -> "sevenDayStreams" to "previousSevenDayStreams"
                        else -> "streamsTotal" to "streamsTotal"
                    }

                val insightPeriodResult =
                    if (currentSelectedStore != "all_stores") {
                        InsightDbHelper.dateSqlHelper(
                            dao = repository.insightReleaseStoreStatsDao,
                            query =
                                buildString {
                                    append("SELECT SUM(${columns.first}) as currentPeriod, SUM(${columns.second}) as previousPeriod FROM insight_release_store_stats ")
                                    append("WHERE artistId = :artistId")
                                    currentSelectedStore?.takeIf { it != "all_stores" }
                                        ?.let { append(" AND (:dsp IS NULL OR dsp LIKE :dsp)") }
                                    append(" AND (:upc IS NULL OR upc = :upc)")
                                },
                            arrayOf<Any?>(
                                artistId,
                                currentSelectedStore?.takeIf { it != "all_stores" },
                                upc,
                            ).filterNotNull().toTypedArray(),
                        )
                    } else {
                        val insightStoresOverviewRelease =
                            insightStores.filter {
                                it.internalName != "all_stores"
                            }

                        // Each store's query is narrowed to this upc. A store with a null
                        // internalName gets no dsp clause, so it sums every store for that
                        // release.
                        val streamTuples =
                            insightStoresOverviewRelease.map { insightStoreEntity ->
                                InsightDbHelper.dateSqlHelper(
                                    dao = repository.insightReleaseStoreStatsDao,
                                    query =
                                        buildString {
                                            append("SELECT SUM(${columns.first}) as currentPeriod, SUM(${columns.second}) as previousPeriod FROM insight_release_store_stats ")
                                            append("WHERE artistId = :artistId")
                                            insightStoreEntity.internalName?.takeIf { it != "all_stores" }
                                                ?.let { append(" AND (:dsp IS NULL OR dsp LIKE :dsp)") }
                                            append(" AND (:upc IS NULL OR upc = :upc)")
                                        },
                                    arrayOf<Any?>(
                                        artistId,
                                        insightStoreEntity.internalName?.takeIf { it != "all_stores" },
                                        upc,
                                    ).filterNotNull().toTypedArray(),
                                )?.let { StoreAndPeriod(insightStoreEntity, it) }
                            }

                        val totalStreams = streamTuples.sumOf { it?.period?.currentPeriod ?: 0L }
                        InsightPeriod(
                            currentPeriod = totalStreams,
                            previousPeriod = streamTuples.sumOf { it?.period?.previousPeriod ?: 0L },
                        )
                    }

                // Reads the first release emitted for this artistId and upc. Its title and cover
                // art are used only where the track stage gave none.
                val release =
                    repository.insightReleaseStoreStatsDao.getReleasesDistinctByUpcFlow(artistId, upc).first().firstOrNull()

                // Runs after the isrc stage, so when both filters are set this release period is
                // the one returned.
                insightPeriod = insightPeriodResult ?: InsightPeriod(currentPeriod = 0, previousPeriod = 0)
                release?.title to release?.coverArt
            } else {
                null to null
            }

        // The image prefers the track cover, then the release cover, then an empty string. The
        // title prefers the track title and may be null. The trend is derived from whichever
        // period the last stage left.
        return HeaderSummaryModel(
            imageUrl = artWorkUrl ?: releaseArtWorkUrl.orEmpty(),
            title = title ?: releaseTitle,
            selectedDateRange = dateRangeType,
            period = insightPeriod,
            selectedStore = currentStore,
            trendHolder = repository.getTrend(insightPeriod),
        )
    }
}
