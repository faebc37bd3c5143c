/*
 * Keeps cached insight data for one release of an artist in step with the insights API, and reads
 * it back as chart series. Each prepareAndPersist method hands onRefreshFlow three things: the
 * release's sync-request time and last-refreshed time from the freshness table, a block that
 * fetches from the API and inserts rows through a DAO, and a block that stamps the matching
 * refreshed time through refresh. refresh reads or creates the freshness row keyed by "release",
 * the artist id and the upc, then writes it back. getTimeSeries turns cached daily or monthly rows
 * into per-date totals and recomputes when the settings or those tables change.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.dao.insight.InsightCountryDao
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.domain.model.insight.daily.toDailyModel
import io.amuse.android.domain.model.insight.daily.toMonthlyModel
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.domain.model.insight.track.toTrackStoreStatModel
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.extension.minusDays
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant

/**
 * Holds the API service, the DAOs and the resource helper. The settings DAO is private and is
 * reached only through currentSettings; the rest are internal and so visible across the module.
 */
class InsightReleaseRepository(
    internal val insightApiService: InsightApiService,
    internal val insightTrackStoreStatsDao: InsightTrackStoreStatsDao,
    internal val insightDataFreshnessDao: InsightDataFreshnessDao,
    internal val insightStoresDao: InsightStoresDao,
    internal val insightDailyDao: InsightDailyDao,
    internal val insightMonthlyDao: InsightMonthlyDao,
    private val insightSettingsDao: InsightSettingsDao,
    internal val insightPlaylistDao: InsightPlaylistDao,
    internal val insightCountryDao: InsightCountryDao,
    internal val insightResourceHelper: InsightResourceHelper,

    ) {

    /**
     * Emits the artist's settings row, which is null while no row exists; callers apply
     * filterNotNull so they wait until one is present.
     */
    private fun currentSettings(artistId: Long): Flow<InsightSettingsEntity?> {
        return insightSettingsDao.getSettingsFlow(artistId)
    }

    /**
     * The fetch block maps each daily item against the current stores list, read again with
     * first() for every item, and inserts it; a null data or list inserts nothing.
     */
    private suspend fun prepareAndPersistDaily(artistId: Long, upc: String?): Flow<State> = onRefreshFlow(
        insightDataFreshnessDao.dailyRefreshSyncRequestAt("release", artistId, upc),
        insightDataFreshnessDao.dailyRefreshedAt("release", artistId, upc),
        {
            insightApiService.getAnalyticsDailyForArtistAndRelease(
                artistId = artistId,
                upc = upc.orEmpty()
            ).data?.artistReleaseDaily?.forEach {
                insightDailyDao.insert(it.toDailyModel(insightStoresDao.getAllStores().first()))
            }
        }
    ) {
        refresh(
            artistId = artistId,
            upc = upc.orEmpty()
        ) {
            // Taking maxOf keeps the refreshed time from falling below the request time: with a
            // request at 1000 and a clock reading 900, dailyRefreshedAt becomes 1000.
            copy(dailyRefreshedAt = maxOf(dailyRefreshSyncRequestAt, System.currentTimeMillis()))
        }
    }

    /**
     * Same flow as the daily path, but it uses the monthly endpoint, the monthly DAO and the
     * monthly freshness fields.
     */
    private suspend fun prepareAndPersistMonthly(artistId: Long, upc: String?): Flow<State> = onRefreshFlow(
        insightDataFreshnessDao.monthlyRefreshSyncRequestAt("release", artistId, upc),
        insightDataFreshnessDao.monthlyRefreshedAt("release", artistId, upc),
        {
            insightApiService.getAnalyticsMonthlyForArtistAndRelease(
                artistId = artistId,
                upc = upc.orEmpty()
            ).data?.artistReleaseMonthly?.forEach {
                insightMonthlyDao.insert(it.toMonthlyModel(insightStoresDao.getAllStores().first()))
            }
        }
    ) {
        refresh(
            artistId = artistId,
            upc = upc.orEmpty()
        ) {
            copy(monthlyRefreshedAt = maxOf(monthlyRefreshSyncRequestAt, System.currentTimeMillis()))
        }
    }

    /**
     * Returns true only when the countries, playlist and tracks refreshed times are all above
     * zero; a missing time counts as 0, so a single absent one makes the result false.
     */
    fun hasStaleData(artistId: Long, upc: String): Boolean {
        return (insightDataFreshnessDao.countriesRefreshedAt("release", artistId, upc) ?: 0L) > 0 &&
            (insightDataFreshnessDao.playlistRefreshedAt("release", artistId, upc) ?: 0L) > 0 &&
            (insightDataFreshnessDao.tracksRefreshedAt("release", artistId, upc) ?: 0L) > 0
    }

    fun getAllStores() = insightStoresDao.getAllStores()

    fun getTimeSeries(
        artistId: Long,
        upc: String,
    ): Flow<List<Float>> {

        // combine emits only after all four sources have emitted once. The daily and monthly flows
        // are mapped to Unit after a 100 ms delay that mapLatest cancels on each new emission, so
        // a burst of inserts triggers one recomputation.
        return combine(
            currentSettings(artistId).filterNotNull(),
            getAllStores(),
            insightDailyDao.getDailiesFromArtist(artistId = artistId, releaseUpc = upc).mapLatest { delay(100) },
            insightMonthlyDao.getMonthliesFromArtist(artistId = artistId, releaseUpc = upc).mapLatest { delay(100) }) { currentSettings, _, _, _ ->

            val currentSelectedStore = currentSettings.currentSelectedStore.takeIf { it != "all_stores" }
            // A store of "all_stores" was turned into a null filter on the line above; the date
            // range picks both the source table and the window.
            val currentSelectedDateRange = currentSettings.currentSelectedDateRange

            // The ALL_TIME and 365-day ranges take their end date from the monthly table, and
            // every other range takes it from the daily table.
            val latestDay = if (currentSelectedDateRange == DateRangeType.ALL_TIME || currentSelectedDateRange == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) {
                insightMonthlyDao.getLatestDayWeHaveHistoryFor(
                    artistId = artistId,
                    upc = upc,
                )
            } else {
                insightDailyDao.getLatestDayWeHaveHistoryFor(
                    artistId = artistId,
                    upc = upc
                )
            }
            // With no row yet there is no window, and nothing is emitted, as with an empty query
            // result.
            if (latestDay == null) return@combine emptyFlow<List<Float>>()

            // ALL_TIME starts at the earliest monthly row, while the other ranges count back from
            // latestDay by the range's steps.
            val firstDay = if (currentSelectedDateRange == DateRangeType.ALL_TIME) {
                insightMonthlyDao.getEarliestDayWeHaveHistoryFor(
                    artistId = artistId,
                    upc = upc,
                )
            } else if (currentSelectedDateRange == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) {
                // Subtracting steps - 1 makes the window include both ends, and truncating to the
                // start of the day aligns the start with month rows.
                latestDay!!.toKotlinInstant().minusDays(currentSelectedDateRange.steps - 1).toJavaInstant()
                    .truncatedTo(
                        ChronoUnit.DAYS
                    )
            } else if (currentSelectedDateRange == DateRangeType.TWENTYEIGHT_DAYS || currentSelectedDateRange == DateRangeType.SEVEN_DAYS) {
                // With SEVEN_DAYS and a latest day of the 10th, the start is the 4th, which gives
                // seven days counted inclusively.
                latestDay!!.toKotlinInstant().minusDays(currentSelectedDateRange.steps - 1).toJavaInstant()
            } else {
                // Any other range subtracts the full steps value.
                latestDay!!.toKotlinInstant().minusDays(currentSelectedDateRange.steps).toJavaInstant()
            }

            // Empty query results are filtered out, so no series is emitted until rows exist.
            // groupBy keeps the order in which dates first appear in the result, and the totals of
            // the rows for one date are summed: rows of 3 and 4 on the same date give 7.0.
            if (currentSelectedDateRange == DateRangeType.SEVEN_DAYS || currentSelectedDateRange == DateRangeType.TWENTYEIGHT_DAYS) {
                insightDailyDao.getDailiesFromArtistAndDate(
                    artistId = artistId,
                    releaseUpc = upc,
                    storeName = currentSelectedStore,
                    startDate = firstDay!!,
                    endDate = latestDay!!,
                ).filter { it.isNotEmpty() }
                    .map { dailies -> dailies.groupBy { it.date }.values.map { day -> day.sumOf { it.total }.toFloat() } }
            } else {
                // Same grouping and summing as the daily branch, applied to monthly rows for the
                // yearly and all-time ranges.
                insightMonthlyDao.getMonthsFromArtistAndDate(
                    artistId = artistId,
                    releaseUpc = upc,
                    storeName = currentSelectedStore,
                    startDate = firstDay!!,
                    endDate = latestDay!!,
                ).filter { it.isNotEmpty() }
                    .map { monthlies -> monthlies.groupBy { it.date }.values.map { month -> month.sumOf { it.total }.toFloat() } }
            }
        }.flatMapLatest { it }
    }

    /**
     * The state of the daily and the monthly fetch together; settings are combined in only so a
     * settings change emits again.
     */
    suspend fun prepareAndPersistTimeSeries(artistId: Long, upc: String?): Flow<State> {
        // The combined flow only emits once settings, daily state and monthly state have each
        // emitted at least once.
        return combine(
            currentSettings(artistId).filterNotNull(),
            prepareAndPersistDaily(
                artistId = artistId,
                upc = upc
            ),
            prepareAndPersistMonthly(
                artistId = artistId,
                upc = upc
            )) { _, dailyState, monthlyState ->
            combinedState(dailyState, monthlyState)
        }
    }

    /**
     * Playlists are fetched for the release, and each playlist's dsp name is lowercased before the
     * store lookup.
     */
    suspend fun prepareAndPersistReleasePlaylists(artistId: Long, upc: String?): Flow<State> = onRefreshFlow(
        insightDataFreshnessDao.playlistsRefreshSyncRequestAt("release", artistId, upc),
        insightDataFreshnessDao.playlistRefreshedAt("release", artistId, upc),
        {
            insightApiService.getInsightReleasePlaylistForArtist(artistId = artistId, upc = upc.orEmpty())
                .data?.playlistSummary?.playlists?.forEach {
                    // Each playlist row is stored with the null upc as an empty string so it
                    // matches the key used by refresh; playlists of an unknown store are skipped.
                    insightStoresDao.getStoreFromInternalName(it.dsp.lowercase())?.let { store ->
                        insightPlaylistDao.insert(
                            it.toPlaylistEntity(artistId, store, upc.orEmpty(), InsightFilterCategoryType.RELEASE_DETAIL)
                        )
                    }
                }
        }
    ) {
        refresh(
            artistId = artistId,
            upc = upc.orEmpty()
        ) {
            copy(playlistsRefreshedAt = maxOf(playlistsRefreshSyncRequestAt, System.currentTimeMillis()))
        }
    }

    /**
     * Each track's per-store stream stats are converted and inserted as one list per track. Stats
     * whose dsp matches no known store are dropped, and the rows are keyed by the upc, with null
     * stored as an empty string.
     */
    suspend fun prepareAndPersistReleaseTracks(artistId: Long, upc: String?): Flow<State> = onRefreshFlow(
        insightDataFreshnessDao.tracksRefreshSyncRequestAt("release", artistId, upc),
        insightDataFreshnessDao.tracksRefreshedAt("release", artistId, upc),
        {
            insightApiService.getInsightReleaseTracksForArtist(
                artistId = artistId,
                upc = upc.orEmpty()
            ).data?.artistReleaseTrackSummaries?.forEach { track ->
                insightTrackStoreStatsDao.insert(
                    track.streams.mapNotNull { stat ->
                        insightStoresDao.getStoreFromInternalName(stat.dsp)?.let { store ->
                            stat.toTrackStoreStatModel(track, store, upc.orEmpty())
                        }
                    }
                )
            }
        }
    ) {
        refresh(
            artistId = artistId,
            upc = upc.orEmpty()
        ) {
            copy(tracksRefreshedAt = maxOf(tracksRefreshSyncRequestAt, System.currentTimeMillis()))
        }
    }

    suspend fun prepareAndPersistReleaseCountry(artistId: Long, upc: String?): Flow<State> = onRefreshFlow(
        insightDataFreshnessDao.countriesRefreshSyncRequestAt("release", artistId, upc),
        insightDataFreshnessDao.countriesRefreshedAt("release", artistId, upc),
        {
            // The country summary is grouped by dsp, and the countries of each dsp go to
            // insightCountryDao in a single insert.
            insightApiService.getInsightReleaseCountryForArtist(artistId = artistId, upc = upc.orEmpty())
                .data?.countrySummary?.dsps?.forEach { dsp ->
                    // Each country row is tagged with its dsp name, the artist and the upc.
                    insightCountryDao.insert(dsp.countries.map { country ->
                        country.toDspCountryEntity(artistId, dsp.dsp, upc = upc.orEmpty(), insightResourceHelper = insightResourceHelper)
                    })
                }
        }
    ) {
        refresh(
            artistId = artistId,
            upc = upc.orEmpty()
        ) {
            copy(countriesRefreshedAt = maxOf(countriesRefreshSyncRequestAt, System.currentTimeMillis()))
        }
    }

    /**
     * With a block, only what the block returns is written, so the default stamping of every
     * sync-request time is skipped. Without one, all six sync-request times are set to now and the
     * refreshed times are kept.
     */
    fun refresh(
        artistId: Long,
        upc: String,
        block: (InsightDataFreshnessEntity.() -> InsightDataFreshnessEntity)? = null
    ) {
        // A missing entry starts with every sync requested now and nothing refreshed yet
        val freshness = insightDataFreshnessDao.getFreshnessFor("release", artistId, upc)
            ?: InsightDataFreshnessEntity(
                upc,
                "release",
                artistId,
                System.currentTimeMillis(), 0L,
                System.currentTimeMillis(), 0L,
                System.currentTimeMillis(), 0L,
                System.currentTimeMillis(), 0L,
                System.currentTimeMillis(), 0L,
                System.currentTimeMillis(), 0L
            )
        // The insert writes the whole entity back under the same release, artist and upc key. That
        // is why every refresh lambda edits its one field with copy and keeps the other fields as
        // they were read.
        insightDataFreshnessDao.insert(
            block?.invoke(freshness) ?: freshness.copy(
                tracksRefreshSyncRequestAt = System.currentTimeMillis(),
                dailyRefreshSyncRequestAt = System.currentTimeMillis(),
                monthlyRefreshSyncRequestAt = System.currentTimeMillis(),
                playlistsRefreshSyncRequestAt = System.currentTimeMillis(),
                countriesRefreshSyncRequestAt = System.currentTimeMillis(),
                releasesRefreshSyncRequestAt = System.currentTimeMillis()
            )
        )
    }

    companion object
}
