/*
 * Fetches an artist's insight data (stores, trends, playlists, countries, releases, tracks and
 * daily streams) from the insight API, writes it into local DAO caches, and serves it back as
 * flows that combine cached rows with the artist's saved settings (selected store and date range).
 * Each fetch category has a status flow that goes LOADING when its request starts and SUCCESS once
 * its rows are inserted. Several read flows include those status flows in their combine, so they
 * query again when a fetch finishes. loadInsightDataForArtist runs the store fetch inline first,
 * so settings and store rows exist before the other fetches are launched.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.insight.InsightCountryDao
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.component.linechart.CustomLineChartData
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.compose.models.HeaderSummaryModel
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The fetch methods call insightApiService. insightResourceHelper is used only to turn daily date
 * strings into chart labels.
 */
class InsightRepository(
    internal val apiService: ApiService,
    internal val insightApiService: InsightApiService,
    internal val insightTrackStoreStatsDao: InsightTrackStoreStatsDao,
    internal val insightReleaseStoreStatsDao: InsightReleaseStoreStatsDao,
    internal val insightStoresDao: InsightStoresDao,
    internal val insightDailyDao: InsightDailyDao,
    internal val insightSettingsDao: InsightSettingsDao,
    internal val insightPlaylistDao: InsightPlaylistDao,
    internal val insightCountryDao: InsightCountryDao,
    internal val insightResourceHelper: InsightResourceHelper,
) {

    /**
     * Every status starts at SUCCESS, so readers that filter for SUCCESS pass before any load.
     * Because StateFlow drops equal values, readers see a new emission only on a real LOADING to
     * SUCCESS change.
     */
    internal val _countriesState = MutableStateFlow(State.SUCCESS)
    val countriesState: StateFlow<State> = _countriesState.asStateFlow()
    internal val _trackCountriesState = MutableStateFlow(State.SUCCESS)
    val trackCountriesState: StateFlow<State> = _trackCountriesState.asStateFlow()
    internal val _releaseCountriesState = MutableStateFlow(State.SUCCESS)
    val releaseCountriesState: StateFlow<State> = _releaseCountriesState.asStateFlow()
    internal val _dailyState = MutableStateFlow(State.SUCCESS)
    val dailyState: StateFlow<State> = _dailyState.asStateFlow()
    internal val _playlistState = MutableStateFlow(State.SUCCESS)
    val playlistState: StateFlow<State> = _playlistState.asStateFlow()
    /**
     * Unlike its neighbours this one is private. Only prepareAndPersistReleasePlaylists writes it.
     */
    private val _releasePlaylistState = MutableStateFlow(State.SUCCESS)
    val releasePlaylistState: StateFlow<State> = _releasePlaylistState.asStateFlow()
    internal val _trackPlaylistState = MutableStateFlow(State.SUCCESS)
    val trackPlaylistState: StateFlow<State> = _trackPlaylistState.asStateFlow()
    internal val _topTracksState = MutableStateFlow(State.SUCCESS)
    val topTracksState: StateFlow<State> = _topTracksState.asStateFlow()
    internal val _topReleasesState = MutableStateFlow(State.SUCCESS)
    val topReleasesState: StateFlow<State> = _topReleasesState.asStateFlow()
    internal val _releaseTracksState = MutableStateFlow(State.SUCCESS)
    val releaseTracksState: StateFlow<State> = _releaseTracksState.asStateFlow()
    internal val _latestReleasesState = MutableStateFlow(State.SUCCESS)
    val latestReleasesState: StateFlow<State> = _latestReleasesState.asStateFlow()
    internal val _storesBreakdownState = MutableStateFlow(State.SUCCESS)
    val storesBreakdownState: StateFlow<State> = _storesBreakdownState.asStateFlow()
    internal val _storesTrendCardsState = MutableStateFlow(State.SUCCESS)
    val storesTrendCardsState: StateFlow<State> = _storesTrendCardsState.asStateFlow()
    internal val _summaryHeaderState = MutableStateFlow(State.SUCCESS)
    val summaryHeaderState: StateFlow<State> = _summaryHeaderState.asStateFlow()

    /**
     * combine emits only after both the stores and trends calls have produced a value. Each later
     * value from either call reruns the insert block. collectLatest cancels an insert block that
     * is still running when a newer pair arrives.
     */
    suspend fun prepareAndPersistStores(
        artistId: Long,
    ) {
        // First run for this artist: seed the aggregate store and the default selections
        if (!hasSettings(artistId)) {
            // The display text "All stores" is the same label prepareAndPersistReleases passes
            // when converting releases.
            val allStoreEntity = InsightStoreEntity(0L, "all_stores", "All stores", "#000000", "", "")
            insightStoresDao.insert(allStoreEntity)
            // The store must be set before the date range. Its fallback creates the settings row
            // keyed by this artistId with SEVEN_DAYS. The following call then finds that row and
            // only replaces the range with TWENTYEIGHT_DAYS.
            setCurrentSelectedStore(artistId, allStoreEntity)
            setCurrentSelectedDateRange(artistId, DateRangeType.TWENTYEIGHT_DAYS)
        }
        combine(
            makeFlowCall { insightApiService.getStores(artistId) },
            makeFlowCall { insightApiService.getTrends(artistId) },
        ) { stores, trends ->
            stores to trends
        }.collectLatest { (stores, trends) ->
            insightStoresDao.insert(stores.toEntity())
            // Trends are converted to store entities and written through the same DAO as the
            // stores, after them.
            insightStoresDao.insert(trends.toEntity())
            // These three flags gate getStoresBreakdown, getAllStoresTrendCards and
            // getAllStoreSummaryHeader, so those readers query again once the store rows are
            // written.
            _storesBreakdownState.value = State.SUCCESS
            _storesTrendCardsState.value = State.SUCCESS
            _summaryHeaderState.value = State.SUCCESS
        }
    }

    /**
     * Each emission takes one snapshot of the cached stores. Each playlist is attached to the
     * first store whose display name contains its dspType, ignoring case, so "spotify" matches
     * "Spotify". Playlists with no matching store are dropped. If no stores are cached yet,
     * nothing is inserted.
     */
    suspend fun prepareAndPersistPlaylists(artistId: Long) {
        makeFlowCall { insightApiService.getPlaylists(artistId) }
            .onStart { _playlistState.value = State.LOADING }.collectLatest { items ->

                val stores = insightStoresDao.getAllStores().first()

                insightPlaylistDao.insert(items.mapNotNull { playlistDto ->
                    val store = stores.firstOrNull { it.displayName.contains(playlistDto.dspType, ignoreCase = true) } ?: return@mapNotNull null
                    playlistDto.toInsightPlaylistEntity(artistId, store)
                })
                _playlistState.value = State.SUCCESS
            }
    }

    /**
     * Same store matching as the artist playlists. Rows are tagged with upc so release-scoped
     * playlist queries can find them.
     */
    suspend fun prepareAndPersistReleasePlaylists(artistId: Long, upc: String) {
        makeFlowCall { insightApiService.getPlaylistsForRelease(artistId = artistId, upc) }
            .onStart { _releasePlaylistState.value = State.LOADING }.collectLatest { items ->

                val stores = insightStoresDao.getAllStores().first()

                insightPlaylistDao.insert(items.mapNotNull { playlistReleaseDto ->
                    val store = stores.firstOrNull { it.displayName.contains(playlistReleaseDto.dspType, ignoreCase = true) } ?: return@mapNotNull null
                    playlistReleaseDto.toInsightPlaylistEntity(artistId, store, upc = upc)
                })

                _releasePlaylistState.value = State.SUCCESS
            }
    }

    /**
     * Same store matching as above, for one track's playlists. It drives trackPlaylistState.
     */
    suspend fun prepareAndPersistTrackPlaylists(artistId: Long, isrc: String) {
        makeFlowCall { insightApiService.getPlaylistsForTrack(artistId = artistId, isrc = isrc) }
            .onStart { _trackPlaylistState.value = State.LOADING }.collectLatest { items ->

                val stores = insightStoresDao.getAllStores().first()

                insightPlaylistDao.insert(items.mapNotNull { playlistTrackDto ->
                    val store = stores.firstOrNull { it.displayName.contains(playlistTrackDto.dspType, ignoreCase = true) } ?: return@mapNotNull null
                    playlistTrackDto.toInsightPlaylistEntity(artistId, store)
                })
                _trackPlaylistState.value = State.SUCCESS
            }
    }

    /**
     * Each country from the API becomes an entity tagged with artistId only, so it is served by
     * getTopCountries.
     */
    suspend fun prepareAndPersistCountries(artistId: Long) {
        makeFlowCall { insightApiService.getTopCountries(artistId) }.onStart {
            _countriesState.value = State.LOADING
        }.collectLatest {
            insightCountryDao.insert(it.map { it.toInsightCountryEntity(artistId) })
            _countriesState.value = State.SUCCESS
        }
    }

    /**
     * Rows are tagged with upc. getReleaseCountries and hasCountriesForRelease read them back.
     */
    suspend fun prepareAndPersistReleaseCountry(artistId: Long, upc: String) {
        makeFlowCall { insightApiService.getCountriesForRelease(artistId, upc) }.onStart {
            _releaseCountriesState.value = State.LOADING
        }.collectLatest {
            insightCountryDao.insert(it.map { it.toInsightCountryEntity(artistId, upc = upc) })
            _releaseCountriesState.value = State.SUCCESS
        }
    }

    /**
     * Rows are tagged with isrc. getTrackCountries and hasCountriesForTrack read them back.
     */
    suspend fun prepareAndPersistTrackCountry(artistId: Long, isrc: String) {
        makeFlowCall { insightApiService.getCountriesForTrack(artistId, isrc) }.onStart {
            _trackCountriesState.value = State.LOADING
        }.collectLatest {
            insightCountryDao.insert(it.map { it.toInsightCountryEntity(artistId, isrc = isrc) })
            _trackCountriesState.value = State.SUCCESS
        }
    }

    /**
     * Every release row is converted with the "All stores" label, matching the aggregate store
     * seeded on first run.
     */
    suspend fun prepareAndPersistReleases(artistId: Long) {
        makeFlowCall { insightApiService.getReleases(artistId) }.onStart {
            _topReleasesState.value = State.LOADING
        }.collectLatest {
            insightReleaseStoreStatsDao.insert(it.map { it.toReleaseStoreStatsEntity("All stores") })
            _topReleasesState.value = State.SUCCESS
        }
    }

    /**
     * Rows carry upc so hasTracksForRelease and getTracks with a upc can find them.
     */
    suspend fun prepareAndPersistReleaseTracks(artistId: Long, upc: String) {
        makeFlowCall { insightApiService.getTracksForRelease(artistId, upc) }.onStart {
            _releaseTracksState.value = State.LOADING
        }.collectLatest {
            insightTrackStoreStatsDao.insert(it.map { it.toEntity(upc = upc) })
            _releaseTracksState.value = State.SUCCESS
        }
    }

    /**
     * Artist-wide tracks are converted without a upc.
     */
    suspend fun prepareAndPersistTracks(artistId: Long) {
        makeFlowCall { insightApiService.getTracks(artistId) }.onStart {
            _topTracksState.value = State.LOADING
        }.collectLatest {
            insightTrackStoreStatsDao.insert(it.map { it.toEntity() })
            _topTracksState.value = State.SUCCESS
        }
    }

    suspend fun prepareAndPersistDaily(artistId: Long) {
        // The store list is read once, before the request. Stores cached later are not seen by
        // this collection's conversions.
        val allStores = insightStoresDao.getAllStores().first()
        makeFlowCall { insightApiService.getDaily(artistId) }.onStart {
            _dailyState.value = State.LOADING
        }.collectLatest {
            insightDailyDao.insertAll(it.toInsightDailyEntity(allStores))
            _dailyState.value = State.SUCCESS
        }
    }

    /**
     * Each settings emission triggers a DAO lookup that turns the stored internal name into its
     * store entity.
     */
    fun currentSelectedStore(artistId: Long): Flow<InsightStoreEntity> =
        insightSettingsDao.currentStore(artistId).map { internalName -> insightStoresDao.getStore(internalName) }

    /**
     * Nothing is emitted until settings exist and the country list is non-empty. After that, every
     * emission pairs each country with its period for the selected store and date range.
     */
    fun getReleaseCountries(artistId: Long, upc: String?): Flow<List<CountryMappingData>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightCountryDao.getCountriesForArtistAndUpc(artistId, upc).filter { it.isNotEmpty() },
        ) { settings, countries ->
            countries.map { country ->
                CountryMappingData(country, country.periodForStore(settings.currentStoreInternalName, settings.dateRangeType))
            }
        }

    /**
     * Produces one bar per store that has an artist-level period (upc and isrc null) for the
     * selected range. Stores without a period are skipped. The status flow is filtered, so a
     * LOADING value does not trigger a new query.
     */
    fun getStoresBreakdown(artistId: Long): Flow<List<RotatedBarChartEntry>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            getAllStores(),
            _storesBreakdownState.filter { it == State.SUCCESS },
        ) { settings, stores, _ ->
            stores.mapNotNull { store ->
                val period = insightReleaseStoreStatsDao.getPeriodForArtist(artistId, null, null, store.internalName, settings.dateRangeType)
                    ?: return@mapNotNull null
                // The bar length is the current-period count as a float, so 1200 streams becomes
                // 1200f.
                RotatedBarChartEntry(store.displayName, period.currentPeriod.toFloat(), store.color)
            }
        }

    /**
     * Tracks without a period count as 0. For example, periods of 10, none and 5 give 15.
     */
    fun getTotalStreams(artistId: Long, upc: String?): Flow<Long> =
        getTracks(artistId, upc).map { tracks -> tracks.sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L } }

    /**
     * Defaults are empty strings here, unlike the null upc default in getReleaseCountries. Empty
     * country lists are held back in the same way.
     */
    fun getTrackCountries(artistId: Long, upc: String? = "", isrc: String? = ""): Flow<List<CountryMappingData>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightCountryDao.getCountriesForArtistAndIsrc(artistId, upc, isrc).filter { it.isNotEmpty() },
        ) { settings, countries ->
            countries.map { country ->
                CountryMappingData(country, country.periodForStore(settings.currentStoreInternalName, settings.dateRangeType))
            }
        }

    fun getAllStores(): Flow<List<InsightStoreEntity>> = insightStoresDao.getAllStores()

    /**
     * Reads the settings row directly, without a flow. prepareAndPersistStores uses it to detect
     * an artist's first run.
     */
    fun hasSettings(artistId: Long): Boolean = insightSettingsDao.getSettings(artistId) != null

    fun getSettings(artistId: Long): Flow<InsightSettingsEntity?> = insightSettingsDao.getSettingsFlow(artistId)

    /**
     * Returns false both when no settings row exists and when the flag is unset.
     */
    fun hasMusicOverViewOfflineData(artistId: Long): Boolean =
        insightSettingsDao.getSettings(artistId)?.hasFetchedMusicOverviewFirstTime ?: false

    fun setCurrentSelectedDateRange(artistId: Long, dateRangeType: DateRangeType) {
        // With no stored row, it builds one with 0L, an empty store name and the flag true. The
        // copy then applies the requested range.
        val settings = insightSettingsDao.getSettings(artistId) ?: InsightSettingsEntity(0L, "", dateRangeType, true)
        insightSettingsDao.insert(settings.copy(dateRangeType = dateRangeType))
    }

    /**
     * Null ranges are dropped, so collectors only ever see a stored value.
     */
    fun currentSelectedDateRangeType(artistId: Long): Flow<DateRangeType> = insightSettingsDao.currentDateRange(artistId).filterNotNull()

    /**
     * Sends a single value and completes. The flag is read when the flow is collected, not when
     * this method is called.
     */
    suspend fun isInsightsAvailable(artistId: Long): Flow<Boolean> = channelFlow {
        send(hasMusicOverViewOfflineData(artistId))
    }

    /**
     * An existing row keeps its date range. A new row starts at SEVEN_DAYS with the flag true.
     */
    fun setCurrentSelectedStore(artistId: Long, store: InsightStoreEntity) {
        val settings = insightSettingsDao.getSettings(artistId)
            ?: InsightSettingsEntity(artistId, store.internalName, DateRangeType.SEVEN_DAYS, true)
        insightSettingsDao.insert(settings.copy(currentStoreInternalName = store.internalName))
    }

    /**
     * Any change to settings, dailyState (LOADING included) or the store list builds a new DAO
     * query for the selected range. flatMapLatest cancels the previous query. The result maps each
     * store's internal name to its streams and date labels. Labels come from mapNotNull, so dates
     * that produce no label make the labels list shorter than the values list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getDaily(artistId: Long, localeToUseForDates: Locale): Flow<Map<String, CustomLineChartData>> =
        combine(currentSettings(artistId).filterNotNull(), dailyState, getAllStores()) { settings, _, stores ->
            insightDailyDao.getDailyForArtist(artistId, settings.dateRangeType).map { daily ->
                stores.associate { store ->
                    val storeDaily = daily.filter { it.storeInternalName == store.internalName }
                    store.internalName to CustomLineChartData(
                        values = storeDaily.map { it.streams.toFloat() },
                        labels = storeDaily.mapNotNull { insightResourceHelper.dateLabelFromString(it.date, localeToUseForDates) }
                    )
                }
            }
        }.flatMapLatest { it }

    /**
     * Same DAO flow as getSettings, used by the read methods in this class.
     */
    internal fun currentSettings(artistId: Long): Flow<InsightSettingsEntity?> = insightSettingsDao.getSettingsFlow(artistId)

    /**
     * Release-, track- and release-playlist statuses are not reset here. Only the artist-level
     * statuses go to LOADING.
     */
    suspend fun loadInsightDataForArtist(artistId: Long, scope: CoroutineScope) {
        _dailyState.value = State.LOADING
        _countriesState.value = State.LOADING
        _playlistState.value = State.LOADING
        _topTracksState.value = State.LOADING
        _latestReleasesState.value = State.LOADING
        _topReleasesState.value = State.LOADING
        _storesBreakdownState.value = State.LOADING
        _storesTrendCardsState.value = State.LOADING
        _summaryHeaderState.value = State.LOADING
        // Called inline, not launched. The launches below start only after it returns, so the
        // daily and playlist fetches can read the stored stores.
        prepareAndPersistStores(artistId)
        scope.launch(Dispatchers.IO) { prepareAndPersistDaily(artistId) }
        scope.launch(Dispatchers.IO) { prepareAndPersistCountries(artistId) }
        scope.launch(Dispatchers.IO) { prepareAndPersistPlaylists(artistId) }
        scope.launch(Dispatchers.IO) { prepareAndPersistTracks(artistId) }
        scope.launch(Dispatchers.IO) { prepareAndPersistReleases(artistId) }
        // Latest-release status flips to SUCCESS as soon as the DAO flow emits anything, even
        // null. It does not wait for the releases fetch.
        scope.launch(Dispatchers.IO) {
            insightReleaseStoreStatsDao.getLatestReleaseForArtistId(artistId).first()
            _latestReleasesState.value = State.SUCCESS
        }
    }

    /**
     * Settings are not filtered for null here. A missing row gives no store, a period queried with
     * null store and range, and a header of 0 streams with no trend when no period is found.
     */
    fun getAllStoreSummaryHeader(artistId: Long, upc: String? = null, isrc: String? = null): Flow<HeaderSummaryModel> =
        combine(currentSettings(artistId), getAllStores(), summaryHeaderState) { settings, stores, _ ->
            val store = stores.firstOrNull { it.internalName == settings?.currentStoreInternalName }
            val period = insightReleaseStoreStatsDao.getPeriodForArtist(artistId, upc, isrc, settings?.currentStoreInternalName, settings?.dateRangeType)
            HeaderSummaryModel(store, period?.currentPeriod ?: 0L, period?.let { getTrend(it) })
        }

    // Relative change between the two periods, in percent
    internal fun getTrend(period: InsightPeriod): TrendHolder {
        // The direction compares raw counts, so equal counts give SAME regardless of the
        // percentage.
        val trend = when {
            period.currentPeriod > period.previousPeriod -> Trend.POSITIVE
            period.currentPeriod < period.previousPeriod -> Trend.NEGATIVE
            else -> Trend.SAME
        }
        // Double division means a previousPeriod of 0 yields infinity or NaN instead of throwing.
        // For example, current 150 and previous 100 give 50.0, while current 80 and previous 100
        // give -20.0.
        val change = (period.currentPeriod - period.previousPeriod).toDouble() / period.previousPeriod * 100
        // Infinity only comes from a zero previous period with a non-zero current one, such as 5
        // against 0. That case falls through to 0 and SAME.
        if (!change.isInfinite()) {
            val absoluteChange = abs(change)
            // NaN arises when both periods are 0 (0/0) and is reported as 0.0.
            val value = if (absoluteChange.isNaN()) 0.0 else absoluteChange
            // Rounds to two decimals, half-even, so 1/3 of growth (33.333...) becomes 33.33.
            val decimal = BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN)
            return TrendHolder(decimal.toFloat(), trend)
        }
        return TrendHolder(0.0f, Trend.SAME)
    }

    /**
     * Produces one card per store with a period for the given upc or isrc and selected range.
     * Stores without data are omitted. A null settings row passes a null range.
     */
    fun getAllStoresTrendCards(artistId: Long, upc: String? = null, isrc: String? = null): Flow<List<StoreTrendCardHolder>> =
        combine(currentSettings(artistId), getAllStores(), _storesTrendCardsState) { settings, stores, _ ->
            stores.mapNotNull { store ->
                val period = insightReleaseStoreStatsDao.getPeriodForArtist(artistId, upc, isrc, store.internalName, settings?.dateRangeType)
                    ?: return@mapNotNull null
                StoreTrendCardHolder(store, period.currentPeriod, getTrend(period))
            }
        }

    /**
     * Always a one-item list. It recomputes when settings, the latest cached release or
     * latestReleasesState change. Null releases are filtered out, so nothing is emitted until one
     * is cached.
     */
    fun getLatestRelease(artistId: Long, text: String): Flow<List<ItemHolder>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightReleaseStoreStatsDao.getLatestReleaseForArtistId(artistId).filterNotNull(),
            latestReleasesState,
        ) { settings, release, _ ->
            val period = insightReleaseStoreStatsDao.getPeriodForRelease(artistId, release.upc, settings.currentStoreInternalName, settings.dateRangeType)
            listOf(release.toItemHolder(text, period))
        }

    /**
     * Each track's period is looked up individually for the selected store and range. isrc
     * defaults to an empty string while upc defaults to null.
     */
    fun getTracks(artistId: Long, upc: String? = null, isrc: String? = ""): Flow<List<TracksMappingData>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightTrackStoreStatsDao.getTracksForArtistDistinctIsrcFlow(artistId, upc, isrc),
        ) { settings, tracks ->
            tracks.map { track ->
                TracksMappingData(
                    track,
                    insightTrackStoreStatsDao.getPeriodForTrack(artistId, track.isrc, settings.currentStoreInternalName, settings.dateRangeType)
                )
            }
        }

    /**
     * Each release's period is looked up by its upc for the selected store and range.
     */
    fun getReleases(artistId: Long, upc: String? = null): Flow<List<ReleasesMappingData>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightReleaseStoreStatsDao.getReleasesDistinctByUpcFlow(artistId, upc),
        ) { settings, releases ->
            releases.map { release ->
                ReleasesMappingData(
                    release,
                    insightReleaseStoreStatsDao.getPeriodForRelease(artistId, release.upc, settings.currentStoreInternalName, settings.dateRangeType)
                )
            }
        }

    /**
     * All filters are forwarded to the DAO query. The period depends only on the date range, not
     * the selected store. Each playlist's store entity is looked up by its own internal name.
     */
    fun getPlaylists(
        artistId: Long,
        upc: String? = null,
        isrc: String? = null,
        storeInternalName: String? = null,
        type: InsightFilterCategoryType? = null,
    ): Flow<List<PlaylistMappingData>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightPlaylistDao.getPlaylistForArtist(artistId, upc, isrc, storeInternalName, type),
        ) { settings, playlists ->
            playlists.map { playlist ->
                PlaylistMappingData(
                    playlist,
                    insightPlaylistDao.getPeriodForPlaylist(artistId, playlist.playlistId, settings.dateRangeType),
                    insightStoresDao.getStore(playlist.storeInternalName)
                )
            }
        }

    /**
     * Unlike the release and track variants, empty lists are not filtered, so an empty result is
     * emitted.
     */
    fun getTopCountries(artistId: Long): Flow<List<CountryMappingData>> =
        combine(
            currentSettings(artistId).filterNotNull(),
            insightCountryDao.getCountriesForArtist(artistId),
        ) { settings, countries ->
            countries.map { country ->
                CountryMappingData(country, country.periodForStore(settings.currentStoreInternalName, settings.dateRangeType))
            }
        }

    /**
     * Checks the cache directly, without a flow, for country rows tagged with this isrc.
     */
    fun hasCountriesForTrack(artistId: Long, isrc: String?): Boolean = insightCountryDao.hasCountryForArtistIdAndIsrc(artistId, isrc)

    fun hasTracksForRelease(artistId: Long, upc: String): Boolean = insightTrackStoreStatsDao.hasTracksForRelease(artistId, upc)

    /**
     * Checks the cache directly for playlists matching the given release, track and category
     * filters.
     */
    fun hasPlaylists(artistId: Long, upc: String? = null, isrc: String? = null, categoryType: InsightFilterCategoryType): Boolean =
        insightPlaylistDao.hasPlaylists(artistId, upc, isrc, categoryType)

    fun hasCountriesForRelease(artistId: Long, upc: String): Boolean = insightCountryDao.hasCountryForArtistIdAndUpc(artistId, upc)

    /**
     * Pairs a cached track with its period for the selected store and range. The period is null
     * when the DAO finds none.
     */
    data class TracksMappingData(
        val insightTrack: TrackStoreStatsEntity,
        val insightPeriodForStore: InsightPeriod?,
    )

    /**
     * Pairs a cached release with its period for the selected store and range. The period is null
     * when none is found.
     */
    data class ReleasesMappingData(
        val insightRelease: ReleaseStoreStatsEntity,
        val insightPeriodForStore: InsightPeriod?,
    )

    /**
     * The store is null when the playlist's internal name has no cached store.
     */
    data class PlaylistMappingData(
        val insightPlaylist: InsightPlaylistEntity,
        val insightPeriodForStore: InsightPeriod?,
        val store: InsightStoreEntity?,
    )

    /**
     * Pairs a cached country with the period chosen by periodForStore for the selected store and
     * range.
     */
    data class CountryMappingData(
        val insightCountry: InsightCountryEntity,
        val insightPeriodForStore: InsightPeriod?,
    )
}
