/*
 * Holds the music insights screen's state as one MutableStateFlow per section and fills these from
 * the insight repositories. monitorAllRequired starts one collector per section on a scope the
 * caller supplies. Most collectors follow the current artist id with collectLatest, so switching
 * artist cancels the old artist's inner subscription, starts one for the new artist, and writes
 * each emission into the section's flow as a NetworkStateHolder. Two collectors read the artist id
 * only once and mirror the state of the release and track fetches. refresh and the per-section
 * refresh methods only start repository work for the current artist and write none of these flows
 * themselves.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.amuse.android.R
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * application supplies every user-visible string here, including the all-stores label. refresh
 * persists that label and monitorIsCurrentlyAllStores compares against it, so both sides read the
 * same resource.
 */
class InsightsMusicViewModel(
    internal val application: Application,
    private val releaseRepository: ReleaseRepository,
    internal val insightOverviewRepository: InsightOverviewRepository,
    private val insightSettingsRepository: InsightSettingsRepository,
    private val userAndAccountRepository: UserAndAccountRepository,
    private val artistRepository: ArtistRepository,
    private val preferenceRepository: PreferenceRepository,
    private val analytics: AppAnalytics,
    val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {

    //=========================== All Stores ==========================================================
    private val currentArtistId: MutableStateFlow<Long> =
        MutableStateFlow(0L)

    /**
     * This is true only while the selected store's displayName equals the all-stores label; a null
     * store or any other store gives false. It stays false until monitorIsCurrentlyAllStores first
     * receives a store.
     */
    val isAllStoresState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    //=========================== Loading States ======================================================
    //Top Playlists
    val topPlayListsStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    //Top Tracks
    val topTracksStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    //Top Countries
    val topCountriesStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    //Top Releases
    val topReleasesStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    //Dailies
    val dailiesStateFlow: MutableStateFlow<NetworkStateHolder> = MutableStateFlow(
        NetworkStateHolder(emptyList<Any>(), State.LOADING)
    )

    //Latest Release
    val latestReleaseStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    //Stores Breakdown
    val storesBreakdownStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    //Trend Cards For All Stores
    val trendStoreCardsStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(emptyList<Any>(), State.LOADING)
        )

    /**
     * This placeholder lets the header render before any data exists: its four text slots hold the
     * loading string and its trend is 0.0 with Trend.SAME.
     */
    val headerSummaryStateFlow: MutableStateFlow<NetworkStateHolder> =
        MutableStateFlow(
            NetworkStateHolder(
                HeaderSummaryHolder(
                    application.getString(R.string.amuse_app_insights_loading),
                    application.getString(R.string.amuse_app_insights_loading),
                    application.getString(R.string.amuse_app_insights_loading),
                    TrendHolder(0.0f, Trend.SAME),
                    application.getString(R.string.amuse_app_insights_loading)
                ),
                State.LOADING
            )
        )

    /**
     * Unlike the section flows, this starts at SUCCESS rather than LOADING, and it changes only
     * when monitorWhenWeRefreshReleases receives a state from prepareAndPersistReleases.
     */
    val releaseRefreshState = MutableStateFlow(State.SUCCESS)

    /**
     * This is set only by monitorWhenWeRefreshTracks from prepareAndPersistTracks, and it also
     * starts at SUCCESS.
     */
    val artistTracksRefreshState = MutableStateFlow(State.SUCCESS)

    //===========================================  Monitoring ==================================================================

    private fun monitorAllStoresTrendCards(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // With nested collectLatest, a new artist id cancels the running trendStoreCards
            // collection before subscribing for the new id. The flow is not reset to LOADING in
            // between, so the previous artist's cards stay until the new flow emits.
            preferenceRepository.getCurrentArtistIdFlow()
                .collectLatest { artistId ->
                    insightOverviewRepository.trendStoreCards(artistId).collectLatest { trendCards ->
                        trendStoreCardsStateFlow.value = NetworkStateHolder(trendCards, State.SUCCESS)
                    }
                }
        }
    }

    /**
     * Like the chart monitors, the store selection tracked here follows the current artist: a
     * later artist switch re-subscribes it.
     */
    private suspend fun monitorIsCurrentlyAllStores(coroutineScope: CoroutineScope) {
        // Although the function is declared suspend, it only launches and then returns at once, so
        // monitorAllRequired never waits here for a store emission.
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightSettingsRepository.currentSelectedStore(artistId)
                    .collectLatest { store ->
                        // The "all stores" entry is persisted under this label in refresh()
                        isAllStoresState.value =
                            store?.displayName == application.getString(R.string.amuse_app_insights_all_stores)
                    }
            }
        }
    }

    private fun monitorLatestRelease(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Every emission is wrapped as SUCCESS; this collector never writes LOADING or any
            // other state, so LOADING is seen only before the first emission.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightOverviewRepository.latestRelease(artistId).collectLatest { releases ->
                    latestReleaseStateFlow.value = NetworkStateHolder(releases, State.SUCCESS)
                }
            }
        }
    }


    private fun monitorRotatedBarChart(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Example: if the id flow gives 5 and then 7, the storesBreakdown(5) collection is
            // cancelled as soon as 7 arrives, and from then on only storesBreakdown(7) results
            // replace the value.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightOverviewRepository.storesBreakdown(artistId).collectLatest { breakdown ->
                    storesBreakdownStateFlow.value = NetworkStateHolder(breakdown, State.SUCCESS)
                }
            }
        }
    }

    private fun monitorSummaryHeader(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // loadSummaryHeader gets this view model and the id; because it runs inside
            // collectLatest, an artist switch cancels any unfinished load for the old artist.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                loadSummaryHeader(this@InsightsMusicViewModel, artistId)
            }
        }
    }

    private fun monitorTimeSeries(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // combine emits only after both the dailies flow and the fetch-state flow have
            // produced a value, and then on each later value from either one. Until then
            // dailiesStateFlow keeps its initial LOADING holder.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                // The stored dailies, with the state of their fetch (which stores them).
                insightOverviewRepository.dailies(artistId)
                    .combine(insightOverviewRepository.prepareAndPersistDaily(artistId)) { dailies, state -> NetworkStateHolder(dailies, state) }
                    .collectLatest { dailiesStateFlow.value = it }
            }
        }
    }

    private fun monitorTopCountries(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // collectTopCountries runs inside collectLatest, so each new artist id cancels the
            // call for the previous id and starts it again.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                collectTopCountries(artistId)
            }
        }
    }

    private fun monitorTopPlaylists(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // As with top countries, the call is cancelled and restarted for every new artist id.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                collectTopPlaylists(artistId)
            }
        }
    }

    private fun monitorTopReleases(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // As with top countries, the call is cancelled and restarted for every new artist id.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                collectTopReleases(artistId)
            }
        }
    }

    private fun monitorTopTracks(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // As with top countries, the call is cancelled and restarted for every new artist id.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                collectTopTracks(artistId)
            }
        }
    }


    private fun monitorWhenWeRefreshReleases(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Only the first artist id is read, so this tracks the fetch for the artist current at
            // launch; unlike the collectLatest monitors, a later switch does not re-target it.
            preferenceRepository.getCurrentArtistIdFlow().first().let { artistId ->
                insightOverviewRepository.prepareAndPersistReleases(artistId)
                    .collectLatest { state ->
                        releaseRefreshState.value = state
                    }
            }
        }
    }

    private fun monitorWhenWeRefreshTracks(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // The same one-time read as for releases: the tracks fetch state follows only the
            // artist current when this coroutine starts.
            preferenceRepository.getCurrentArtistIdFlow().first().let {
                insightOverviewRepository.prepareAndPersistTracks(it)
                    .collectLatest { state ->
                        artistTracksRefreshState.value = state
                    }
            }
        }
    }

    //===========================================  Support Methods ==================================================================
    fun monitorAllRequired(coroutineScope: CoroutineScope) {
        // Each monitor launches its own coroutine on coroutineScope and returns, so this order
        // only sets launch order and nothing here waits for a fetch. Cancelling coroutineScope
        // stops all of them, and each further call starts another full set writing the same flows.
        coroutineScope.launch(Dispatchers.IO) {
            monitorWhenWeRefreshTracks(coroutineScope)
            monitorWhenWeRefreshReleases(coroutineScope)

            monitorIsCurrentlyAllStores(coroutineScope)
            monitorTopTracks(coroutineScope)
            monitorSummaryHeader(coroutineScope)
            monitorRotatedBarChart(coroutineScope)
            monitorTopPlaylists(coroutineScope)
            monitorTopReleases(coroutineScope)
            monitorLatestRelease(coroutineScope)
            monitorTopCountries(coroutineScope)
            monitorTimeSeries(coroutineScope)
            monitorAllStoresTrendCards(coroutineScope)
        }
    }

    fun refresh(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Both steps below use this one snapshot of the artist id, even if the artist changes
            // while they run.
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            // The store list is persisted under the localized all-stores label, the same string
            // monitorIsCurrentlyAllStores compares display names against. This step runs before
            // refreshAll in the same coroutine.
            insightSettingsRepository.prepareAndPersistStores(
                artistId, application.getString(
                    R.string.amuse_app_insights_all_stores
                )
            )
            insightOverviewRepository.refreshAll(artistId)
        }
    }

    fun refreshCountries() {
        // This uses viewModelScope instead of a caller scope, so the request outlives any screen
        // scope until the ViewModel is cleared. The lambda returns a copy of the freshness record
        // with only countriesRefreshSyncRequestAt set to the current epoch milliseconds, and every
        // other field carries over.
        viewModelScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().first().let {
                insightOverviewRepository.refresh(it) { freshness ->
                    freshness.copy(countriesRefreshSyncRequestAt = System.currentTimeMillis())
                }

            }
        }
    }

    fun refreshDaily() {
        // This follows the same pattern as refreshCountries, stamping dailyRefreshSyncRequestAt
        // with the current time.
        viewModelScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().first().let {
                insightOverviewRepository.refresh(it) { freshness ->
                    freshness.copy(dailyRefreshSyncRequestAt = System.currentTimeMillis())
                }
            }
        }
    }

    fun refreshFirstTime(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            // refresh runs only when hasMusicOverviewStaleData returns false for this artist;
            // otherwise nothing happens. refresh launches its own coroutine on the same scope and
            // reads the artist id again itself.
            if (!insightOverviewRepository.hasMusicOverviewStaleData(artistId)) {
                refresh(coroutineScope)
            }
        }
    }

    fun refreshPlaylists() {
        // This follows the same pattern as refreshCountries, stamping
        // playlistsRefreshSyncRequestAt.
        viewModelScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().first().let {
                insightOverviewRepository.refresh(it) { freshness ->
                    freshness.copy(playlistsRefreshSyncRequestAt = System.currentTimeMillis())
                }
            }
        }
    }

    fun refreshReleases() {
        // This follows the same pattern as refreshCountries, stamping
        // releasesRefreshSyncRequestAt.
        viewModelScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().first().let {
                insightOverviewRepository.refresh(it) { freshness ->
                    freshness.copy(releasesRefreshSyncRequestAt = System.currentTimeMillis())
                }
            }
        }
    }

    fun refreshTracks() {
        // This follows the same pattern as refreshCountries, stamping tracksRefreshSyncRequestAt.
        viewModelScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().first().let {
                insightOverviewRepository.refresh(it) { freshness ->
                    freshness.copy(tracksRefreshSyncRequestAt = System.currentTimeMillis())
                }
            }
        }
    }
}
