/*
 * Turns the current artist's cached insight rows into chart series. The artist id from preferences
 * leads, through flatMapLatest, to that artist's settings. The settings then choose the table, the
 * store filter and how many points are kept. A new artist id or a new settings row cancels the
 * inner flow and starts it again. Settings and the store list are also held as StateFlows for the
 * screen. No call order is needed, because every value is read from flows.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Time series of the current artist for the detail chart: the yearly and all-time ranges read the
 * monthly rows, the shorter ranges the daily rows, following the artist's insight settings.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class InsightsTimeSeriesDetailViewModel @Inject constructor(
    private val insightMonthlyDao: InsightMonthlyDao,
    private val insightDailyDao: InsightDailyDao,
    private val insightSettingsDao: InsightSettingsDao,
    private val insightStoresDao: InsightStoresDao,
    val insightResourceHelper: InsightResourceHelper,
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {

    /**
     * Null until the first settings row arrives. WhileSubscribed(5_000) keeps the query running
     * for five seconds after the last collector leaves, so a short gap such as a configuration
     * change doesn't restart it.
     */
    val settingsStateFlow: StateFlow<InsightSettingsEntity?> = preferenceRepository.getCurrentArtistIdFlow()
        .flatMapLatest { artistId -> insightSettingsDao.getSettingsFlow(artistId) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The store query takes no artist id, and the list starts out empty.
     */
    val storesStateFlow: StateFlow<List<InsightStoreEntity>> = insightStoresDao.getAllStores()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Pairs of (timestamp, total) of the selected range, oldest first, for one track (isrc), one
     * release (upc) or, with both empty, the whole artist.
     */
    fun timeSeries(isrc: String, upc: String): Flow<List<Pair<java.time.Instant, Long>>> =
        preferenceRepository.getCurrentArtistIdFlow()
            .flatMapLatest { artistId ->
                insightSettingsDao.getSettingsFlow(artistId).filterNotNull()
                    .flatMapLatest { settings -> timeSeriesFor(artistId, settings, isrc, upc) }
            }

    /**
     * Rows are grouped and summed before they are trimmed, so trimming counts dates, not rows.
     * With three stores and 30 days of daily rows in all-stores mode, 90 rows become 30 dated
     * sums, and a range of 7 steps keeps the newest 7.
     */
    private fun timeSeriesFor(artistId: Long, settings: InsightSettingsEntity, isrc: String, upc: String): Flow<List<Pair<java.time.Instant, Long>>> {
        // The settings are fixed for this flow. A changed settings row reaches the caller through
        // a new call made by flatMapLatest.
        val range = settings.currentSelectedDateRange
        return if (range == DateRangeType.ALL_TIME || range == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) {
            insightMonthlyDao.getMonthliesFromArtist(artistId = artistId)
                .map { monthlies ->
                    val series = monthlies.filter { it.isrc == isrc && it.upc == upc && settings.includes(it.dsp) }
                        .toSeries({ it.date }, { it.total })
                    // Keeps the twelve newest month sums, because toSeries sorts oldest first.
                    // With fewer months, all are kept. All time keeps every month.
                    if (range == DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS) series.takeLast(MONTHS_IN_YEAR) else series
                }
        } else {
            // Every range other than the two above reads the daily rows.
            insightDailyDao.getDailiesFromArtist(artistId = artistId)
                .map { dailies ->
                    dailies.filter { it.isrc == isrc && it.upc == upc && settings.includes(it.dsp) }
                        .toSeries({ it.date }, { it.total })
                        .takeLastSteps(range)
                }
        }
    }

    private companion object {
        const val MONTHS_IN_YEAR = 12
        const val ALL_STORES = "all_stores"
        /**
         * Left out in all-stores mode, so the total row isn't added on top of the store rows for
         * the same date.
         */
        const val TOTAL_DSP = "total"
    }

    /**
     * The selected store's rows, or with "all_stores" every store's rows but the precomputed total.
     */
    private fun InsightSettingsEntity.includes(dsp: String): Boolean =
        if (currentSelectedStore == ALL_STORES) dsp != TOTAL_DSP else dsp == currentSelectedStore

    /**
     * Sums the rows of each date (one row per store), oldest date first.
     */
    private fun <T> List<T>.toSeries(date: (T) -> java.time.Instant, total: (T) -> Long): List<Pair<java.time.Instant, Long>> =
        groupBy(date).map { (day, rows) -> day to rows.sumOf(total) }.sortedBy { it.first }

    /**
     * Keeps the last range.steps items, which are the newest because the list is oldest first. A
     * steps value of zero or below keeps the whole list.
     */
    private fun <T> List<T>.takeLastSteps(range: DateRangeType): List<T> =
        if (range.steps > 0) takeLast(range.steps) else this
}
