/*
 * Holds the state behind the music insights screen. Each screen section has its own
 * MutableStateFlow of RestStateHolder, which starts as LOADING with empty or placeholder data.
 * monitorAllRequired starts one collector per section in a scope the caller supplies. Each
 * collector follows the current artist id from PreferenceRepository, subscribes to a matching
 * InsightRepository flow and copies every value into its section's state flow. The refresh
 * functions read the artist id once and ask the repository to load or persist data; they do not
 * write to the state flows themselves.
 */
package io.amuse.android.presentation.compose.insight.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.component.linechart.CustomLineChartData
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InsightsMusicViewModel(
    val application: Application,
    private val releaseRepository: ReleaseRepository,
    val insightRepository: InsightRepository,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val preferenceRepository: PreferenceRepository,
    private val analytics: AppAnalytics,
    val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {

    /**
     * Date ranges ordered from the longest span down to a single day.
     */
    private val dateRanges: List<DateRangeType> = listOf(
        DateRangeType.ALL_TIME,
        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS,
        DateRangeType.NINETY_DAYS,
        DateRangeType.TWENTYEIGHT_DAYS,
        DateRangeType.SEVEN_DAYS,
        DateRangeType.ONE_DAY
    )

    /**
     * Starts at LOADING; no other value is assigned to it here.
     */
    private val hasNeededInsightState = MutableStateFlow(InsightState.LOADING)

    /**
     * Stays null until monitorIsCurrentlyAllStores receives the first store value from the
     * repository.
     */
    private val currentStoreState = MutableStateFlow<InsightStoreEntity?>(null)

    /**
     * Defaults to 28 days. Monitors read this value once for each artist id, so changing it alone
     * does not restart any collection already running.
     */
    private val currentDateRangeState = MutableStateFlow<DateRangeType>(DateRangeType.TWENTYEIGHT_DAYS)

    /**
     * Starts at 0 until the first artist id arrives. Every monitor emits the same id into it, so
     * it repeats values that are already set.
     */
    private val currentArtistId = MutableStateFlow(0L)

    /**
     * Starts from the same 28-day range as currentDateRangeState so the label matches the default
     * range.
     */
    private val currentDateRangeStateResource =
        MutableStateFlow(insightResourceHelper.mapDateRangeToResource(DateRangeType.TWENTYEIGHT_DAYS))

    val isAllStoresState = MutableStateFlow(false)

    var topPlayListsStateFlow =
        MutableStateFlow(
            RestStateHolder<List<ItemHolder>>(
                listOf(),
                State.LOADING
            )
        )

    val topTracksStateFlow =
        MutableStateFlow(
            RestStateHolder<List<ItemHolder>>(
                listOf(),
                State.LOADING
            )
        )

    var topCountriesStateFlow =
        MutableStateFlow(
            RestStateHolder<List<ItemHolder>>(
                listOf(),
                State.LOADING
            )
        )

    var topReleasesStateFlow =
        MutableStateFlow(
            RestStateHolder<List<ItemHolder>>(
                listOf(),
                State.LOADING
            )
        )

    var dailiesStateFlow =
        MutableStateFlow(
            RestStateHolder<Map<String, CustomLineChartData>>(
                mapOf(),
                State.LOADING
            )
        )

    var latestReleaseStateFlow =
        MutableStateFlow(
            RestStateHolder<List<ItemHolder>>(
                listOf(),
                State.LOADING
            )
        )

    var storesBreakdownStateFlow =
        MutableStateFlow(
            RestStateHolder<List<RotatedBarChartEntry>>(
                listOf(),
                State.LOADING
            )
        )

    var trendStoreCardsStateFlow =
        MutableStateFlow(
            RestStateHolder<List<StoreTrendCardHolder>>(
                listOf(),
                State.LOADING
            )
        )

    /**
     * Placeholder text shown in every header field, with a flat zero trend, until the first header
     * value arrives from the repository.
     */
    var headerSummaryStateFlow = MutableStateFlow(
        RestStateHolder(
            HeaderSummaryHolder("Loading", "Loading", "Loading", TrendHolder(0f, Trend.SAME), "Loading"),
            State.LOADING
        )
    )

    /**
     * Marked suspend but does not wait for anything; it only launches a collector and returns.
     */
    private suspend fun monitorIsCurrentlyAllStores(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Reads the artist id only once, so a later artist switch does not change which store
            // flow is followed.
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            val storeFlow = insightRepository.currentSelectedStore(userId)
            storeFlow
                .collectLatest { selectedStore ->
                    currentStoreState.emit(selectedStore)
                }
        }
    }

    /**
     * Runs on IO and returns a Deferred that the caller may await. The repository load receives
     * viewModelScope rather than the scope passed in, so work the repository starts there is tied
     * to the ViewModel's lifetime.
     */
    fun refresh(coroutineScope: CoroutineScope): Deferred<Unit> =
        coroutineScope.async(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightRepository.loadInsightDataForArtist(userId, viewModelScope)
        }

    fun refreshFirstTime(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // The value is named userId but comes from the artist id flow, like every other lookup
            // in this class.
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            // Only load when nothing is cached for this artist yet
            if (!insightRepository.hasMusicOverViewOfflineData(userId)) {
                // Starts refresh without awaiting it; the Deferred becomes a child of the same
                // scope.
                refresh(coroutineScope)
            }
        }
    }

    /**
     * Each refreshX function below has the same shape: it reads the current artist id once on IO
     * inside viewModelScope, then asks the repository to prepare and persist one kind of data.
     * Nothing is returned, and failures are not caught here.
     */
    fun refreshReleases() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightRepository.prepareAndPersistReleases(userId)
        }
    }

    fun refreshTracks() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightRepository.prepareAndPersistTracks(userId)
        }
    }

    fun refreshDaily() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightRepository.prepareAndPersistDaily(userId)
        }
    }

    fun refreshCountries() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightRepository.prepareAndPersistCountries(userId)
        }
    }

    fun refreshPlaylists() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightRepository.prepareAndPersistPlaylists(userId)
        }
    }

    /**
     * Must be called before the state flows show anything but their LOADING values. Each monitor
     * launches its own coroutine in coroutineScope, so all of them run concurrently and the outer
     * launch finishes almost at once. The collectors run until coroutineScope is cancelled, and
     * calling this again starts a second set of collectors.
     */
    fun monitorAllRequired(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            monitorIsCurrentlyAllStores(coroutineScope)
            monitorTopTracks(coroutineScope)
            monitorSummaryHeader(coroutineScope)
            monitorRotatedBarChart(coroutineScope)
            monitorTopPlaylists(coroutineScope)
            monitorTopReleases(coroutineScope)
            monitorLatestRelease(coroutineScope)
            monitorTopCountries(coroutineScope)
            monitorDailies(coroutineScope)
            monitorAllStoresTrendCards(coroutineScope)
        }
    }

    /**
     * Every monitor below uses collectLatest on the artist id. When the artist changes, the inner
     * repository collection for the old artist is cancelled and a new one starts for the new id.
     */
    private fun monitorRotatedBarChart(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // The inner collectLatest never completes on its own while the repository flow stays
            // open, so this block keeps running until the next artist id or until the scope is
            // cancelled.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.allStoreDateRangeOverviewDataFlow(artistId)
                    .collectLatest { storesBreakdownStateFlow.emit(it) }
            }
        }
    }

    private fun monitorLatestRelease(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.latestReleaseFlow(artistId)
                    .collectLatest { latestReleaseStateFlow.emit(it) }
            }
        }
    }

    private fun monitorAllStoresTrendCards(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                // The date range is captured when the artist id arrives. For example, if the range
                // is 28 days when the artist id arrives, the cards stay on 28 days until another
                // artist id is emitted.
                insightRepository.trendCardFlow(artistId, currentDateRangeState.value)
                    .collectLatest { trendStoreCardsStateFlow.emit(it) }
            }
        }
    }

    private fun monitorSummaryHeader(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                // Uses the same one-time snapshot of the date range as the trend cards.
                insightRepository.blendedHeaderDataFlow(artistId, currentDateRangeState.value)
                    .collectLatest { headerSummaryStateFlow.emit(it) }
            }
        }
    }

    private fun monitorTopReleases(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.topReleaseFlow(artistId)
                    .collectLatest { topReleasesStateFlow.emit(it) }
            }
        }
    }

    private fun monitorTopTracks(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.topTracksFlow(artistId)
                    .collectLatest { topTracksStateFlow.emit(it) }
            }
        }
    }

    private fun monitorTopPlaylists(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.topPlaylistsFlow(artistId)
                    .collectLatest { topPlayListsStateFlow.emit(it) }
            }
        }
    }

    /**
     * Three collections are nested: artist id, then the selected store, then the dailies data. A
     * change at any level cancels and restarts everything beneath it.
     */
    private fun monitorDailies(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.currentSelectedStore(artistId).collectLatest { store ->
                    if (store != null) {
                        // The date range is read again each time a new store arrives, so selecting
                        // a store picks up the current range.
                        insightRepository.transformDailies(
                            artistId,
                            currentDateRangeState.value,
                            store
                        ).collectLatest { dailiesStateFlow.emit(it) }
                    }
                }
            }
        }
    }

    /**
     * Covers top countries, like the other single-flow monitors, and does not depend on the date
     * range or the store.
     */
    private fun monitorTopCountries(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                currentArtistId.emit(artistId)
                insightRepository.topCountriesFlow(artistId)
                    .collectLatest { topCountriesStateFlow.emit(it) }
            }
        }
    }
}
