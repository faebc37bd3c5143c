/*
 * Keeps one track's insight data in the local cache and exposes it as flows for the screen. A
 * freshness row keyed by "track", the artist id and the ISRC holds, for each data category, when a
 * refresh was requested and when it last finished. refresh() creates or updates that row. The
 * prepareAndPersist methods read its timestamps and pass onRefreshFlow a block that fetches from
 * the API and inserts into a DAO, plus a block that stamps the refreshed time. getTimeSeries
 * combines the settings, the store list and the daily and monthly tables, then reads the selected
 * store and date range back as a list of floats.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.dao.insight.InsightCountryDao
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.domain.model.insight.daily.toDailyModel
import io.amuse.android.domain.model.insight.daily.toMonthlyModel
import io.amuse.android.domain.model.insight.playlist.toPlaylistEntity
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.extension.minusDays
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant

class InsightTrackRepository(
    internal val insightApiService: InsightApiService,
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
     * Settings can emit null for an artist with no row yet, so each caller applies filterNotNull
     * before using it.
     */
    private fun currentSettings(artistId: Long) = insightSettingsDao.getSettingsFlow(artistId)

    /**
     * Reads both daily timestamps once, when the flow is built, so later changes to the freshness
     * row do not reach this call's onRefreshFlow.
     */
    private suspend fun prepareAndPersistDaily(artistId: Long, isrc: String): Flow<State> {
        val dailyRefreshRequestedAt = insightDataFreshnessDao.dailyRefreshSyncRequestAt(
            "track",
            artistId,
            isrc,
        )
        val dailyRefreshedAt = insightDataFreshnessDao.dailyRefreshedAt(
            "track",
            artistId,
            isrc,
        )
        return onRefreshFlow(
            dailyRefreshRequestedAt,
            dailyRefreshedAt,
            {
                // A null response body or a null list inserts nothing. Each row is inserted on its
                // own and converted against the store list.
                insightApiService.getAnalyticsDailyForArtistAndTrack(artistId, isrc).data?.artistTrackDaily?.forEach {
                    // first() takes one emission of the store flow for every row, so it suspends
                    // until the store table's flow has emitted.
                    insightDailyDao.insert(it.toDailyModel(insightStoresDao.getAllStores().first()))
                }
            },
        ) {
            // The completion block stamps dailyRefreshedAt with the later of the request time and
            // now. If the request is stamped 1000 and the clock reads 900, it stores 1000, so the
            // refreshed time is never earlier than the request.
            refresh(artistId, isrc) { it.copy(dailyRefreshedAt = maxOf(it.dailyRefreshSyncRequestAt, System.currentTimeMillis())) }
        }
    }

    /**
     * Mirrors prepareAndPersistDaily for the monthly timestamps, the monthly endpoint and the
     * monthly DAO.
     */
    private suspend fun prepareAndPersistMonthly(artistId: Long, isrc: String): Flow<State> {
        val monthlyRefreshRequestedAt = insightDataFreshnessDao.monthlyRefreshSyncRequestAt(
            "track",
            artistId,
            isrc,
        )
        val monthlyRefreshedAt = insightDataFreshnessDao.monthlyRefreshedAt(
            "track",
            artistId,
            isrc,
        )
        return onRefreshFlow(
            monthlyRefreshRequestedAt,
            monthlyRefreshedAt,
            {
                insightApiService.getAnalyticsMonthlyForArtistAndTrack(artistId, isrc).data?.artistTrackMonthly?.forEach {
                    insightMonthlyDao.insert(it.toMonthlyModel(insightStoresDao.getAllStores().first()))
                }
            },
        ) {
            // Same rule as the daily block: monthlyRefreshedAt becomes max(request time, now).
            refresh(artistId, isrc) { it.copy(monthlyRefreshedAt = maxOf(it.monthlyRefreshSyncRequestAt, System.currentTimeMillis())) }
        }
    }

    /**
     * Without freshnessUpdate, sets all six request times to now and leaves every refreshed time
     * as it was. With freshnessUpdate, only the lambda's changes are written. The
     * prepareAndPersist completion blocks use that second form.
     */
    fun refresh(
        artistId: Long,
        isrc: String,
        freshnessUpdate: ((InsightDataFreshnessEntity) -> InsightDataFreshnessEntity)? =
            null,
    ) {
        var freshness = insightDataFreshnessDao.getFreshnessFor(
            "track",
            artistId,
            isrc,
        )
        // A missing row starts with every request time at now and every refreshed time at 0, so
        // every category looks requested but never refreshed.
        if (freshness == null) {
            freshness = InsightDataFreshnessEntity(
                id = isrc,
                name = "track",
                artistId = artistId,
                dailyRefreshSyncRequestAt = System.currentTimeMillis(),
                dailyRefreshedAt = 0L,
                monthlyRefreshSyncRequestAt = System.currentTimeMillis(),
                monthlyRefreshedAt = 0L,
                playlistsRefreshSyncRequestAt = System.currentTimeMillis(),
                playlistsRefreshedAt = 0L,
                countriesRefreshSyncRequestAt = System.currentTimeMillis(),
                countriesRefreshedAt = 0L,
                tracksRefreshSyncRequestAt = System.currentTimeMillis(),
                tracksRefreshedAt = 0L,
                releasesRefreshSyncRequestAt = System.currentTimeMillis(),
                releasesRefreshCompletedAt = 0L,
            )
        }

        // A given lambda replaces the default request-time bump entirely; its result is the only
        // change written.
        val newCache = freshnessUpdate?.invoke(freshness) ?: freshness.copy(
            dailyRefreshSyncRequestAt = System.currentTimeMillis(),
            monthlyRefreshSyncRequestAt = System.currentTimeMillis(),
            playlistsRefreshSyncRequestAt = System.currentTimeMillis(),
            countriesRefreshSyncRequestAt = System.currentTimeMillis(),
            tracksRefreshSyncRequestAt = System.currentTimeMillis(),
            releasesRefreshSyncRequestAt = System.currentTimeMillis(),
        )

        insightDataFreshnessDao.insert(newCache)
    }

    fun getAllStores() = insightStoresDao.getAllStores()

    /**
     * Only the settings value is read inside the combine. The store, daily and monthly flows just
     * trigger a new run. Each table flow maps to Unit after a 100 ms delay, and mapLatest cancels
     * a pending delay when a newer list arrives, so a burst of inserts causes one rerun.
     */
    fun getTimeSeries(artistId: Long, isrc: String): Flow<List<Float>> = combine(
        currentSettings(artistId).filterNotNull(),
        getAllStores(),
        insightDailyDao
            .getDailiesFromArtist(
                artistId,
                isrc,
            ).mapLatest { delay(100) },
        insightMonthlyDao
            .getMonthliesFromArtist(
                artistId,
                isrc,
            ).mapLatest { delay(100) },
    ) { insightSettingsEntity, _, _, _ ->
        val selectedStore = insightSettingsEntity.currentSelectedStore.let {
            // The "all_stores" choice is passed to the DAO queries as a null store.
            if (it == "all_stores") {
                null
            } else {
                it
            }
        }

        val selectedStoreWithNullcheck = if (selectedStore != null) {
            selectedStore
        } else {
            null
        }

        // Ranges read from monthly data (all time, 365 days) end at the latest monthly row; all
        // other ranges end at the latest daily row. With no row yet there is no window, and
        // nothing is emitted, as with an empty query result.
        val referenceDateForDailyOrMonthly =
            if (insightSettingsEntity.currentSelectedDateRange ==
                DateRangeType.ALL_TIME ||
                insightSettingsEntity.currentSelectedDateRange ==
                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS
            ) {
                insightMonthlyDao.getLatestDayWeHaveHistoryFor(
                    artistId,
                    isrc,
                )?.toKotlinInstant() ?: return@combine emptyFlow<List<Float>>()
            } else {
                insightDailyDao
                    .getLatestDayWeHaveHistoryFor(
                        artistId,
                        isrc,
                    )?.toKotlinInstant() ?: return@combine emptyFlow<List<Float>>()
            }

        // ALL_TIME starts at the earliest monthly row and uses the !! operator on it.
        // THREEHUNDRED_SIXTYFIVE_DAYS goes back steps - 1 days and truncates to the start of the
        // UTC day. If steps is 365, the start is 364 days before the reference, so counting both
        // ends covers 365 days.
        val midRangeFilterStartDay =
            when (insightSettingsEntity.currentSelectedDateRange) {
                DateRangeType.ALL_TIME ->
                    insightMonthlyDao.getEarliestDayWeHaveHistoryFor(
                        artistId,
                        isrc,
                    )!!.toKotlinInstant()

                DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                    referenceDateForDailyOrMonthly
                        .minusDays(insightSettingsEntity.currentSelectedDateRange.steps - 1)
                        .toJavaInstant()
                        .truncatedTo(ChronoUnit.DAYS)
                        .toKotlinInstant()

                // If steps is 7, the start is 6 days before the latest daily row, giving 7 days
                // when both ends are included.
                DateRangeType.SEVEN_DAYS, DateRangeType.TWENTYEIGHT_DAYS ->
                    referenceDateForDailyOrMonthly.minusDays(
                        insightSettingsEntity.currentSelectedDateRange.steps - 1,
                    )

                else ->
                    referenceDateForDailyOrMonthly.minusDays(
                        insightSettingsEntity.currentSelectedDateRange.steps,
                    )
            }

        // Only the 7 and 28 day ranges query daily rows; every other range queries monthly rows
        // between the same start and end.
        when (insightSettingsEntity.currentSelectedDateRange) {
            DateRangeType.SEVEN_DAYS, DateRangeType.TWENTYEIGHT_DAYS ->
                insightDailyDao
                    .getDailiesFromArtistAndDate(
                        artistId,
                        selectedStoreWithNullcheck,
                        isrc,
                        startDate = midRangeFilterStartDay.toJavaInstant(),
                        endDate = referenceDateForDailyOrMonthly.toJavaInstant(),
                    ).dailyFilter()
                    .dailyMap()

            else ->
                insightMonthlyDao
                    .getMonthsFromArtistAndDate(
                        artistId,
                        selectedStoreWithNullcheck,
                        isrc,
                        startDate = midRangeFilterStartDay.toJavaInstant(),
                        endDate = referenceDateForDailyOrMonthly.toJavaInstant(),
                    ).monthlyFilter()
                    .monthlyMap()
        }
    }.transformLatest {
        // Each combine run yields a new Flow. transformLatest collects only the newest one and
        // cancels the previous collection when settings or data change.
        emitAll(it)
    }

    /**
     * True only when both the countries and the playlists refreshed time are above 0, meaning each
     * has finished at least once. A missing row counts as 0, so it returns false.
     */
    fun hasStaleData(artistId: Long, isrc: String): Boolean =
        (insightDataFreshnessDao.countriesRefreshedAt(
            "track",
            artistId,
            isrc,
        ) ?: 0L) > 0L &&
            (insightDataFreshnessDao.playlistRefreshedAt(
                "track",
                artistId,
                isrc,
            ) ?: 0L) > 0L

    /**
     * combine waits until settings, daily and monthly have each emitted once. After that, any new
     * emission rebuilds the merged state through combinedState, and the settings value itself is
     * ignored.
     */
    suspend fun prepareAndPersistTimeSeries(artistId: Long, isrc: String): Flow<State> =
        combine(
            currentSettings(artistId).filterNotNull(),
            prepareAndPersistDaily(artistId, isrc),
            prepareAndPersistMonthly(artistId, isrc),
        ) { _, dailyState, monthlyState ->
            combinedState(dailyState, monthlyState)
        }

    /**
     * Both country timestamps are read once, while the arguments to onRefreshFlow are evaluated.
     */
    suspend fun prepareAndPersistTrackCountry(artistId: Long, isrc: String): Flow<State> =
        onRefreshFlow(
            insightDataFreshnessDao.countriesRefreshSyncRequestAt(
                "track",
                artistId,
                isrc,
            ),
            insightDataFreshnessDao.countriesRefreshedAt(
                "track",
                artistId,
                isrc,
            ),
            {
                // Each DSP's countries are mapped with that DSP's name and this ISRC and inserted
                // as one list per DSP. A null at any level of the response inserts nothing.
                insightApiService.getInsightTrackCountryForArtist(artistId, isrc).data?.countrySummary?.dsps?.forEach { dsp ->
                    insightCountryDao.insert(dsp.countries.map { country ->
                        country.toDspCountryEntity(artistId, dsp.dsp, isrc = isrc, insightResourceHelper = insightResourceHelper)
                    })
                }
            },
        ) {
            refresh(artistId, isrc) { it.copy(countriesRefreshedAt = maxOf(it.countriesRefreshSyncRequestAt, System.currentTimeMillis())) }
        }

    /**
     * Same pattern as the country method, using the playlist timestamps and the playlist DAO.
     */
    suspend fun prepareAndPersistTrackPlaylists(artistId: Long, isrc: String): Flow<State> =
        onRefreshFlow(
            insightDataFreshnessDao.playlistsRefreshSyncRequestAt(
                "track",
                artistId,
                isrc,
            ),
            insightDataFreshnessDao.playlistRefreshedAt(
                "track",
                artistId,
                isrc,
            ),
            {
                insightApiService.getInsightTrackPlaylistsForArtist(artistId, isrc).data?.playlistSummary?.playlists?.forEach {
                    // The DSP name is lowercased and looked up as a store's internal name. A
                    // playlist with no matching store is skipped, not inserted.
                    insightStoresDao.getStoreFromInternalName(it.dsp.lowercase())?.let { store ->
                        insightPlaylistDao.insert(
                            it.toPlaylistEntity(artistId, store, filterCategoryType = InsightFilterCategoryType.TRACK_DETAIL)
                        )
                    }
                }
            },
        ) {
            // Stamps playlistsRefreshedAt as max(request time, now), the same rule as the other
            // categories.
            refresh(artistId, isrc) { it.copy(playlistsRefreshedAt = maxOf(it.playlistsRefreshSyncRequestAt, System.currentTimeMillis())) }
        }

    companion object
}

/**
 * Wraps the daily query flow in its filter stage. getTimeSeries always applies the filter before
 * the map.
 */
private fun Flow<List<InsightDailyEntity>>.dailyFilter() = InsightTrackRepositoryTimeSeriesFilterDaily(this)

private fun Flow<List<InsightDailyEntity>>.dailyMap() = InsightTrackRepositoryTimeSeriesMapDaily(this)

/**
 * Monthly counterparts of the daily wrappers, applied in the same filter-then-map order.
 */
private fun Flow<List<InsightMonthlyEntity>>.monthlyFilter() = InsightTrackRepositoryTimeSeriesFilterMonthly(this)

private fun Flow<List<InsightMonthlyEntity>>.monthlyMap() = InsightTrackRepositoryTimeSeriesMapMonthly(this)
