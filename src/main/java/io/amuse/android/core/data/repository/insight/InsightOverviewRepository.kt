/*
 * Keeps the artist-wide insight overview in sync. One freshness row, named "overview" for each
 * artist, holds a sync request time and a refreshed time for each of six sections. refresh and
 * refreshAll write request times into that row. The prepareAndPersist methods turn a request-time
 * column into a channelFlow of states, using the refreshed time that is read once when they are
 * called. The read methods combine stored rows with the artist's settings flow and the stores
 * list, so they emit again whenever either side changes.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.dao.insight.InsightCountryDao
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.extension.settingsAwareFilter
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.compose.models.HeaderSummaryModel
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.math.abs
import java.math.RoundingMode
import java.math.BigDecimal

/**
 * The artist-wide insight overview. Each section is fetched when its refresh sync request time
 * moves past the time it was last refreshed at, stored in its table, and read back from there
 * with the store and date range of the artist's insight settings.
 */
class InsightOverviewRepository(
    internal val insightApiService: InsightApiService,
    internal val insightTrackStoreStatsDao: InsightTrackStoreStatsDao,
    internal val insightDataFreshnessDao: InsightDataFreshnessDao,
    internal val insightReleaseStoreStatsDao: InsightReleaseStoreStatsDao,
    internal val insightStoresDao: InsightStoresDao,
    internal val insightDailyDao: InsightDailyDao,
    internal val insightMonthlyDao: InsightMonthlyDao,
    internal val insightSettingsDao: InsightSettingsDao,
    internal val insightPlaylistDao: InsightPlaylistDao,
    internal val insightCountryDao: InsightCountryDao,
    internal val insightResourceHelper: InsightResourceHelper,
) {

    /**
     * A single DAO flow instance is shared by getAllStores and every combine below, instead of
     * building a new query for each call.
     */
    internal val allStores: Flow<List<InsightStoreEntity>> = insightStoresDao.getAllStores()

    fun getAllStores(): Flow<List<InsightStoreEntity>> = allStores

    /**
     * filterNotNull means any combine built on this flow waits until the artist has a settings
     * row. combine only emits after every source has emitted.
     */
    private fun currentSettings(artistId: Long): Flow<InsightSettingsEntity> =
        insightSettingsDao.getSettingsFlow(artistId).filterNotNull()

    /**
     * Applies [freshnessUpdate] to the overview freshness row of the artist; a first call starts
     * from a row where every section is requested now and never refreshed.
     */
    fun refresh(
        artistId: Long,
        freshnessUpdate: (InsightDataFreshnessEntity) -> InsightDataFreshnessEntity,
    ) {
        // now is taken once, so all six request times of a new row are equal.
        val now = System.currentTimeMillis()
        // When no row exists yet, the default row uses refreshed times of 0L. A refreshed time of
        // 0 means never refreshed, and hasMusicOverviewStaleData counts 0 as missing. Every
        // request time is now, so each section's request differs from its refreshed time.
        val freshness = insightDataFreshnessDao.getFreshnessFor(OVERVIEW, artistId)
            ?: InsightDataFreshnessEntity(
                id = "$OVERVIEW-$artistId",
                name = OVERVIEW,
                artistId = artistId,
                tracksRefreshSyncRequestAt = now,
                tracksRefreshedAt = 0L,
                releasesRefreshSyncRequestAt = now,
                releasesRefreshCompletedAt = 0L,
                playlistsRefreshSyncRequestAt = now,
                playlistsRefreshedAt = 0L,
                countriesRefreshSyncRequestAt = now,
                countriesRefreshedAt = 0L,
                dailyRefreshSyncRequestAt = now,
                dailyRefreshedAt = 0L,
                monthlyRefreshSyncRequestAt = now,
                monthlyRefreshedAt = 0L,
            )
        // The whole row is written back. freshnessUpdate sees either the stored row or the default
        // one, and its result is what gets stored.
        insightDataFreshnessDao.insert(freshnessUpdate(freshness))
    }

    /**
     * Moves all six request times forward. For example, with playlistsRefreshedAt 1000 and a new
     * request time of 2000, the playlists flow sees a changed value that differs from its
     * refreshed time, and fetches again.
     */
    fun refreshAll(artistId: Long) {
        refresh(artistId) { freshness ->
            val now = System.currentTimeMillis()
            // This now is read inside the lambda, after the outer one in refresh. On a first call,
            // the default row's request times are overwritten by this second reading.
            freshness.copy(
                tracksRefreshSyncRequestAt = now,
                releasesRefreshSyncRequestAt = now,
                playlistsRefreshSyncRequestAt = now,
                countriesRefreshSyncRequestAt = now,
                dailyRefreshSyncRequestAt = now,
                monthlyRefreshSyncRequestAt = now,
            )
        }
    }

    /**
     * True once every overview section has been refreshed at least once, so cached data can be
     * shown without waiting for the network.
     */
    fun hasMusicOverviewStaleData(artistId: Long): Boolean =
        (insightDataFreshnessDao.tracksRefreshedAt(OVERVIEW, artistId) ?: 0L) > 0L &&
            (insightDataFreshnessDao.releasesRefreshedAt(OVERVIEW, artistId) ?: 0L) > 0L &&
            (insightDataFreshnessDao.playlistRefreshedAt(OVERVIEW, artistId) ?: 0L) > 0L &&
            (insightDataFreshnessDao.countriesRefreshedAt(OVERVIEW, artistId) ?: 0L) > 0L

    /**
     * coroutineScope returns only after any coroutine that TracksAnalyticsRequest launches on the
     * passed scope has finished. A failure in that scope cancels the rest.
     */
    suspend fun fetchArtistTracks(artistId: Long) = coroutineScope { TracksAnalyticsRequest(this@InsightOverviewRepository, artistId).invoke(this) }

    /* Refresh flows: each emits the state of the latest fetch of its section. */

    suspend fun prepareAndPersistReleases(artistId: Long): Flow<State> {
        // The refreshed time is read once, when the method is called, not when the flow is
        // collected. A refresh recorded later does not change the value that request times are
        // compared against.
        val refreshedAt = insightDataFreshnessDao.releasesRefreshedAt(OVERVIEW, artistId) ?: 0L
        // channelFlow gives the producer a scope it can send from, which the helper receives
        // through its receiver.
        return channelFlow {
            collectReleasesRefresh(
                refreshedValues = insightDataFreshnessDao.releasesRefreshSyncRequestAt(OVERVIEW, artistId),
                checkForRefreshedValueFrom = refreshedAt,
                artistId = artistId,
                freshnessArtistId = artistId,
                repository = this@InsightOverviewRepository,
            )
        }
    }

    /**
     * Same shape as prepareAndPersistReleases, reading the tracks columns of the overview row.
     */
    suspend fun prepareAndPersistTracks(artistId: Long): Flow<State> {
        val refreshedAt = insightDataFreshnessDao.tracksRefreshedAt(OVERVIEW, artistId) ?: 0L
        return channelFlow {
            TracksRefreshFlowBlock(
                insightDataFreshnessDao.tracksRefreshSyncRequestAt(OVERVIEW, artistId),
                refreshedAt,
                this@InsightOverviewRepository,
                artistId,
                artistId,
            ).invoke(this)
        }
    }

    /**
     * Same pattern, reading the countries columns.
     */
    suspend fun prepareAndPersistCountries(artistId: Long): Flow<State> {
        val refreshedAt = insightDataFreshnessDao.countriesRefreshedAt(OVERVIEW, artistId) ?: 0L
        return channelFlow {
            CountriesRefreshProducer(
                insightDataFreshnessDao.countriesRefreshSyncRequestAt(OVERVIEW, artistId),
                refreshedAt,
                this@InsightOverviewRepository,
                artistId,
                artistId,
            ).invoke(this)
        }
    }

    suspend fun prepareAndPersistPlaylists(artistId: Long): Flow<State> {
        val refreshedAt = insightDataFreshnessDao.playlistRefreshedAt(OVERVIEW, artistId) ?: 0L
        return channelFlow {
            // filterNotNull skips a missing row, and distinctUntilChanged ignores writes that keep
            // the same time. collectLatest cancels a fetch still running when a newer request time
            // arrives.
            insightDataFreshnessDao.playlistsRefreshSyncRequestAt(OVERVIEW, artistId)
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { value ->
                    if (value == refreshedAt) {
                        // An equal time means this request was already served, so no network call
                        // is made. For example, a refreshed time of 1000 and a request time of
                        // 1000 give SUCCESS straight away.
                        send(State.SUCCESS)
                    } else {
                        // Here, this is the channelFlow's producer scope, because collectLatest's
                        // action has no receiver. The emitter gets that scope and the current
                        // request time.
                        val emitter = PlaylistRefreshEmitter(value, this, this@InsightOverviewRepository, artistId)
                        // Wrapping the call in the flow builder keeps the network request from
                        // starting until PlaylistsPersistFlow collects it. The inner collectLatest
                        // drops the emitter's work on a state when a newer one arrives.
                        PlaylistsPersistFlow(
                            flow<NetworkStateHolder> { preparePlaylistsNetworkFlow(this@InsightOverviewRepository, artistId) },
                            this@InsightOverviewRepository,
                            artistId,
                        ).collectLatest { emitter(it) }
                    }
                }
        }
    }

    /**
     * Same pattern for the daily series, driven by RefreshFlowProducer.produce.
     */
    suspend fun prepareAndPersistDaily(artistId: Long): Flow<State> {
        val refreshedAt = insightDataFreshnessDao.dailyRefreshedAt(OVERVIEW, artistId) ?: 0L
        return channelFlow {
            RefreshFlowProducer(
                insightDataFreshnessDao.dailyRefreshSyncRequestAt(OVERVIEW, artistId),
                refreshedAt,
                this@InsightOverviewRepository,
                artistId,
                artistId,
            ).produce(this)
        }
    }

    /**
     * Same pattern for the monthly series.
     */
    suspend fun prepareAndPersistMonthly(artistId: Long): Flow<State> {
        val refreshedAt = insightDataFreshnessDao.monthlyRefreshedAt(OVERVIEW, artistId) ?: 0L
        return channelFlow {
            MonthlyRefreshFlowHandler(
                insightDataFreshnessDao.monthlyRefreshSyncRequestAt(OVERVIEW, artistId),
                refreshedAt,
                this@InsightOverviewRepository,
                artistId,
                artistId,
            ).invoke(this)
        }
    }

    /* Stored data, read with the current settings. */

    fun getTracks(artistId: Long, upc: String? = null, isrc: String? = null): Flow<List<TracksMappingData>> =
        combine(
            currentSettings(artistId),
            insightTrackStoreStatsDao.getTracksForArtistDistinctIsrcFlow(artistId, isrc, upc),
        ) { settings, tracks ->
            TracksMappingLambda(artistId, this).invoke(settings, tracks)
        }

    /**
     * Emits again whenever the settings row or the release stats change. A null upc is passed to
     * the DAO as it stands.
     */
    fun getReleases(artistId: Long, upc: String? = null): Flow<List<ReleasesMappingData>> =
        combine(
            currentSettings(artistId),
            insightReleaseStoreStatsDao.getReleasesDistinctByUpcFlow(artistId, upc),
        ) { settings, releases ->
            settings.mapReleases(this, artistId, releases)
        }

    /**
     * All filter arguments go to the DAO unchanged. The result is mapped against the current
     * settings on every change to either flow.
     */
    fun getPlaylists(
        artistId: Long,
        upc: String? = null,
        isrc: String? = null,
        playlistUUID: String? = null,
        category: InsightFilterCategoryType? = null,
    ): Flow<List<PlaylistMappingData>> =
        combine(
            currentSettings(artistId),
            insightPlaylistDao.getPlaylistForArtist(artistId, isrc, upc, playlistUUID, category),
        ) { settings, playlists ->
            mapPlaylists(artistId, settings, playlists)
        }

    /**
     * Sum of the current-period streams of the artist's tracks, or of one track when [isrc] is
     * given.
     */
    fun getTotalStreams(artistId: Long, isrc: String?): Flow<Long> =
        TotalStreamsFlow(getTracks(artistId, isrc = isrc))

    /**
     * settingsAwareFilter runs on each emission of either the settings or the country rows.
     */
    fun getTopCountries(artistId: Long): Flow<List<CountryMappingData>> =
        combine(
            currentSettings(artistId),
            insightCountryDao.getCountriesForArtist(artistId),
        ) { settings, countries -> countries.settingsAwareFilter(settings) }

    fun getTrackCountries(artistId: Long, isrc: String): Flow<List<CountryMappingData>> =
        combine(
            currentSettings(artistId),
            insightCountryDao.getCountriesForArtistAndIsrc(artistId, isrc, ""),
        ) { settings, countries -> countries.settingsAwareFilter(settings) }

    fun getReleaseCountries(artistId: Long, upc: String): Flow<List<CountryMappingData>> =
        combine(
            currentSettings(artistId),
            insightCountryDao.getCountriesForArtistAndUpc(artistId, upc),
        ) { settings, countries -> countries.settingsAwareFilter(settings) }

    /**
     * This uses getSettingsFlow directly rather than currentSettings, so a missing settings row
     * does not block the header. A null tracks refreshed time becomes 0L, and every tracks refresh
     * recomputes the header.
     */
    fun getAllStoreSummaryHeader(
        artistId: Long,
        upc: String? = null,
        isrc: String? = null,
    ): Flow<HeaderSummaryModel> =
        combine(
            insightSettingsDao.getSettingsFlow(artistId),
            allStores,
            insightDataFreshnessDao.tracksRefreshedAtFlow(OVERVIEW, artistId).map { it ?: 0L },
            InsightOverviewRepositoryGetAllStoreSummaryHeaderLambda(isrc, upc, this, artistId),
        )

    /* The overview screen's sections. */

    fun headerSummary(artistId: Long): Flow<HeaderSummaryModel> = getAllStoreSummaryHeader(artistId)

    /**
     * The third value is ignored. It is combined only so that each tracks refresh rebuilds the
     * cards. Settings are not filtered for null here.
     */
    fun trendStoreCards(artistId: Long): Flow<List<StoreTrendCardHolder>> =
        combine(insightSettingsDao.getSettingsFlow(artistId), allStores, insightDataFreshnessDao.tracksRefreshedAtFlow(OVERVIEW, artistId)) { settings, stores, _ ->
            getAllStoresTrendCards(null, null, artistId, settings, stores)
        }

    /**
     * Unlike trendStoreCards, this waits for a settings row through currentSettings. The tracks
     * refreshed time is likewise only a trigger.
     */
    fun storesBreakdown(artistId: Long): Flow<List<RotatedBarChartEntry>> =
        combine(currentSettings(artistId), allStores, insightDataFreshnessDao.tracksRefreshedAtFlow(OVERVIEW, artistId)) { settings, stores, _ ->
            settings.buildStoresBreakdown(this, artistId, stores)
        }

    /**
     * [text] follows the stream count of the latest release, e.g. "streams".
     */
    fun getLatestRelease(artistId: Long, text: String): Flow<List<ItemHolder>> =
        combine(
            currentSettings(artistId),
            insightReleaseStoreStatsDao.getLatestReleaseForArtistId(artistId).filterNotNull(),
        ) { settings, release ->
            getLatestRelease(artistId, text, settings, release)
        }

    fun latestRelease(artistId: Long, text: String = ""): Flow<List<ItemHolder>> =
        getLatestRelease(artistId, text)

    /**
     * The daily rows pass through DailyTimeSeriesFlow before reaching the collector.
     */
    fun dailies(artistId: Long): Flow<List<Float>> =
        DailyTimeSeriesFlow(insightDailyDao.getDailiesFromArtist(artistId))

    /**
     * take keeps the first five after filtering, or the whole list when it is shorter.
     */
    fun topCountries(artistId: Long): Flow<List<CountryMappingData>> =
        getTopCountries(artistId).map { it.take(TOP_COUNT) }

    fun topPlaylists(artistId: Long): Flow<List<PlaylistMappingData>> =
        getPlaylists(artistId).map { it.take(TOP_COUNT) }

    fun topReleases(artistId: Long): Flow<List<ReleasesMappingData>> =
        getReleases(artistId).map { it.take(TOP_COUNT) }

    fun topTracks(artistId: Long): Flow<List<TracksMappingData>> =
        getTracks(artistId).map { it.take(TOP_COUNT) }

    /**
     * Rows produced by the mapping getters. Each stored entity travels with a nullable period,
     * which readers must null-check.
     */
    data class TracksMappingData(
        val insightTrack: TrackStoreStatsEntity,
        val insightPeriodForStore: InsightPeriod?,
    )

    data class ReleasesMappingData(
        val insightRelease: ReleaseStoreStatsEntity,
        val insightPeriodForStore: InsightPeriod?,
    )

    data class PlaylistMappingData(
        val insightPlaylist: InsightPlaylistEntity,
        val insightPeriodForStore: InsightPeriod?,
        val store: InsightStoreEntity?,
    )

    data class CountryMappingData(
        val insightCountry: InsightCountryEntity,
        val insightPeriodForStore: InsightPeriod?,
    )

    /**
     * Direction and size of the change from the previous period to the current one, in percent
     * rounded to two decimals. A zero previous period gives no change.
     */
    internal fun getTrend(period: InsightPeriod): TrendHolder {
        /**
         * The direction comes from a plain comparison, made before the percentage, so it holds
         * even when the percentage is discarded below.
         */
        val trend = when {
            period.currentPeriod > period.previousPeriod -> Trend.POSITIVE
            period.currentPeriod < period.previousPeriod -> Trend.NEGATIVE
            else -> Trend.SAME
        }
        /**
         * The difference is widened to Double before dividing, so this never does integer division
         * and never throws on a zero divisor. For example, current 150 and previous 100 give 50.0,
         * while current 50 and previous 100 give -50.0.
         */
        val change = (period.currentPeriod - period.previousPeriod).toDouble() / period.previousPeriod * 100
        /**
         * A zero previous period with a nonzero current one gives Infinity and skips this branch.
         * Zero over zero gives NaN, which is not infinite, and becomes 0.0 below.
         */
        if (!change.isInfinite()) {
            val absoluteChange = abs(change)
            val value = if (absoluteChange.isNaN()) 0.0 else absoluteChange
            // The change is rounded to two decimals with ties going to the even digit. For
            // example, current 300 and previous 450 give 33.333… percent, stored as 33.33.
            val decimal = BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN)
            return TrendHolder(decimal.toFloat(), trend)
        }
        /**
         * Reached only when the previous period was zero and the current one was not. The result
         * is 0 and SAME, even though trend was POSITIVE or NEGATIVE.
         */
        return TrendHolder(0.0f, Trend.SAME)
    }

    private companion object {
        /**
         * Serves both as the freshness row's name and as the prefix of its id, for example
         * "overview-42".
         */
        const val OVERVIEW = "overview"
        /**
         * The number of entries the top lists keep.
         */
        const val TOP_COUNT = 5
    }
}
