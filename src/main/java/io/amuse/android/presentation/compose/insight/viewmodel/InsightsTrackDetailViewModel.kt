/*
 * Backs a track detail insights screen for one track, identified by isrc. Screen state lives in
 * MutableStateFlows; the NetworkStateHolder ones start as LOADING placeholders. loadAllRequired
 * starts one parent coroutine, and each monitor launches a child inside it. Most monitors collect
 * the current artist id with collectLatest, so they restart whenever the artist changes. The
 * refresh methods read the artist id once and ask the repositories to refresh, passing copy
 * lambdas that stamp the current time into sync request fields.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.patrykandpatrick.vico.core.entry.FloatEntry
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
import io.amuse.android.core.data.repository.insight.InsightTrackRepository
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.hexToString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All dependencies except preferenceRepository are internal, so other code in this module can
 * reach them as well as the class itself.
 */
class InsightsTrackDetailViewModel(
    internal val application: Application,
    internal val insightOverviewRepository: InsightOverviewRepository,
    internal val insightSettingsRepository: InsightSettingsRepository,
    internal val insightTrackRepository: InsightTrackRepository,
    private val preferenceRepository: PreferenceRepository,
    internal val insightResourceHelper: InsightResourceHelper
) : ViewModel() {
    /**
     * Placeholder header: an empty first field, the loading text in every other text slot, and a
     * flat trend of 0F with Trend.SAME, marked LOADING until something replaces the holder.
     */
    internal var headerSummaryStateFlow =
        MutableStateFlow(
            NetworkStateHolder(
                DetailHeaderSummaryHolder(
                    "",
                    application.getString(R.string.amuse_app_insights_loading),
                    application.getString(R.string.amuse_app_insights_loading),
                    application.getString(R.string.amuse_app_insights_loading),
                    application.getString(R.string.amuse_app_insights_loading),
                    TrendHolder(0F, Trend.SAME),
                    application.getString(R.string.amuse_app_insights_loading)
                ),
                State.LOADING
            )
        )
    /**
     * Starts as an empty list in LOADING, so the screen has a value to show before the
     * source-of-streams monitor delivers data.
     */
    internal val sourceOfStreamsState =
        MutableStateFlow(NetworkStateHolder(listOf<RotatedBarChartEntry>(), State.LOADING))
    internal var trendStoreCardsStateFlow =
        MutableStateFlow(NetworkStateHolder(listOf<StoreTrendCardHolder>(), State.LOADING))
    internal var trackCountriesStateFlow =
        MutableStateFlow(NetworkStateHolder(listOf<ItemHolder>(), State.LOADING))
    internal var playlistsStateFlow =
        MutableStateFlow(NetworkStateHolder(listOf<ItemHolder>(), State.LOADING))
    internal var timeseriesStateFlow =
        MutableStateFlow(NetworkStateHolder(listOf<FloatEntry>(), State.LOADING))
    /**
     * Unlike the holders above, both refresh states start at SUCCESS. They change only when the
     * prepare-and-persist flows collected in monitorWhenWeRefreshTracks and
     * monitorWhenWeRefreshPlaylists emit.
     */
    internal var artistTracksRefreshState =
        MutableStateFlow(State.SUCCESS)
    internal var playlistRefreshState =
        MutableStateFlow(State.SUCCESS)
    /**
     * Starts false. The store-selection monitor started from loadAllRequired watches the selected
     * store for the current artist.
     */
    internal val isAllStoresState = MutableStateFlow(false)

    /**
     * Returns the mutable flow itself, so callers can write to it as well as read it.
     */
    fun isAllStoresState(): MutableStateFlow<Boolean> {
        return isAllStoresState
    }

    /**
     * Each getter hands out the live MutableStateFlow, not a read-only view, so collectors see
     * every update.
     */
    fun getTimeseriesStateFlow() = timeseriesStateFlow
    fun getHeaderSummaryStateFlow() = headerSummaryStateFlow
    fun getPlaylistsStateFlow() = playlistsStateFlow
    fun getTrackCountriesStateFlow() = trackCountriesStateFlow
    fun getTrendStoreCardsStateFlow() = trendStoreCardsStateFlow
    fun getSourceOfStreamsState() = sourceOfStreamsState
    fun getArtistTracksRefreshState() = artistTracksRefreshState
    fun getPlaylistRefreshState() = playlistRefreshState

    /**
     * Runs on Dispatchers.IO in the caller's scope and is cancelled with that scope. The artist id
     * is read once with first(). The overview refresh stamps tracksRefreshSyncRequestAt with the
     * current time. The track refresh for isrc starts only after the overview refresh call
     * returns, because both run in the same coroutine.
     */
    fun refresh(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightOverviewRepository.refresh(userId) {
                it.copy(tracksRefreshSyncRequestAt = System.currentTimeMillis())
            }
            insightTrackRepository.refresh(userId, isrc)
        }
    }

    /**
     * Calls refresh only when hasStaleData returns false; when it returns true, nothing is
     * requested. refresh launches its own coroutine in the same scope, so this coroutine ends
     * without waiting for the refresh to finish.
     */
    fun refreshFirstTime(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            val hasStaleData = insightTrackRepository.hasStaleData(artistId, isrc)
            if (!hasStaleData) {
                refresh(coroutineScope, isrc)
            }
        }
    }

    /**
     * Stamps both the daily and monthly request fields. The two separate currentTimeMillis calls
     * can differ by a millisecond or more.
     */
    fun refreshTimeseries(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightTrackRepository.refresh(artistId, isrc) {
                it.copy(
                    dailyRefreshSyncRequestAt = System.currentTimeMillis(),
                    monthlyRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Same pattern as refreshTimeseries, but only playlistsRefreshSyncRequestAt is stamped.
     */
    fun refreshPlaylists(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightTrackRepository.refresh(artistId, isrc) {
                it.copy(playlistsRefreshSyncRequestAt = System.currentTimeMillis())
            }
        }
    }

    /**
     * Same pattern, stamping only countriesRefreshSyncRequestAt.
     */
    fun refreshCountries(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightTrackRepository.refresh(artistId, isrc) {
                it.copy(
                    countriesRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Each monitor receives this coroutine as its scope and launches children inside it.
     * Cancelling the caller's scope therefore stops all of them. The call order fixes only the
     * order of launches, not the order in which results arrive.
     */
    fun loadAllRequired(coroutineScope: CoroutineScope, isrc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            monitorWhenWeRefreshTracks(this)
            monitorSummaryHeader(this, isrc)
            monitorIsCurrentlyAllStores(this)
            monitorAllStoresTrendCards(this, isrc)
            monitorTimeSeries(this, isrc)
            monitorWhenWeRefreshPlaylists(this, isrc)
            monitorCountries(this, isrc)
            monitorPlaylists(this, isrc)
            monitorSourceOfStreams(this, isrc)
        }
    }

    /**
     * Matches the label against localized resource strings, so a label matches only if it uses the
     * current locale's wording. Any unmatched label falls through to Organic. Each color is
     * converted to an ARGB int and then to a string with hexToString. This is a member extension,
     * so it can be called only where the view model is in scope.
     */
    fun String.mapToSourceOfStreamType(): SourceOfStreamsType {
        return when (this) {
            application.getString(R.string.amuse_app_insights_source_of_streams_type_other) ->
                SourceOfStreamsType.Other(
                    this,
                    MixTapeColors.onSurfaceMuted1.toArgb().hexToString()
                )

            application.getString(R.string.amuse_app_insights_source_of_streams_type_algorithmic) ->
                SourceOfStreamsType.Algorithmic(
                    this,
                    Color(ContextCompat.getColor(application, R.color.onSurface)).toArgb().hexToString()
                )

            application.getString(R.string.amuse_app_insights_source_of_streams_type_editorial) ->
                SourceOfStreamsType.Editorial(
                    this,
                    MixTapeColors.accent4.toArgb().hexToString()
                )

            else -> SourceOfStreamsType.Organic(
                this,
                Color(ContextCompat.getColor(application, R.color.primary)).toArgb().hexToString()
            )
        }
    }

    /**
     * When the artist id changes, collectLatest cancels the per-artist work started for the
     * previous id before calling monitorSourceOfStreamsFor with the new one.
     */
    private fun monitorSourceOfStreams(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                monitorSourceOfStreamsFor(userId, isrc)
            }
        }
    }

    /**
     * This one-parameter overload does not recurse. The inner call passes userId and isrc, which
     * resolves to the two-argument monitorAllStoresTrendCards.
     */
    private fun monitorAllStoresTrendCards(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                monitorAllStoresTrendCards(userId, isrc)
            }
        }
    }

    /**
     * The collectors are nested. A new artist id cancels the store collector for the old artist,
     * and a new selected store cancels the handler still running for the previous store.
     */
    private suspend fun monitorIsCurrentlyAllStores(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Like the other monitors, collectLatest on the id flow restarts this watcher for a
            // new artist.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                insightSettingsRepository.currentSelectedStore(userId)
                    .collectLatest { currentStore ->
                        monitorIsCurrentlyAllStores(currentStore)
                    }
            }
        }
    }

    /**
     * Reads the artist id only once with first(), so this watcher is not restarted when the artist
     * changes, unlike the collectLatest monitors. Each emitted state overwrites
     * artistTracksRefreshState.
     */
    private fun monitorWhenWeRefreshTracks(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightOverviewRepository.prepareAndPersistTracks(userId).collectLatest {
                artistTracksRefreshState.update { _ ->
                    it
                }
            }
        }
    }

    /**
     * A new TimeSeriesMonitor is built for each artist id and invoked with that id. It is given
     * the view model itself.
     */
    private fun monitorTimeSeries(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                TimeSeriesMonitor(this@InsightsTrackDetailViewModel, isrc)(userId)
            }
        }
    }

    /**
     * Like monitorWhenWeRefreshTracks, this uses only the first artist id. It forwards each
     * emitted state into playlistRefreshState.
     */
    private fun monitorWhenWeRefreshPlaylists(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightTrackRepository.prepareAndPersistTrackPlaylists(userId, isrc).collectLatest {
                playlistRefreshState.update { _ ->
                    it
                }
            }
        }
    }

    /**
     * The inner call with userId and isrc resolves to another monitorCountries overload, not to
     * this one.
     */
    private fun monitorCountries(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                monitorCountries(userId, isrc)
            }
        }
    }

    /**
     * Delegates to monitorPlaylistsFor, which is restarted through collectLatest each time the
     * artist id changes.
     */
    private fun monitorPlaylists(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                monitorPlaylistsFor(userId, isrc)
            }
        }
    }

    /**
     * A new SummaryHeaderMonitor is built for each artist id and invoked with that id. It is given
     * the view model itself.
     */
    private fun monitorSummaryHeader(
        coroutineScope: CoroutineScope,
        isrc: String
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                SummaryHeaderMonitor(this@InsightsTrackDetailViewModel, isrc)(userId)
            }
        }
    }

    /**
     * name holds the label and color holds the hex string from mapToSourceOfStreamType. The
     * subclasses add no fields, so only the subclass type tells the categories apart.
     */
    sealed class SourceOfStreamsType(val name: String, val color: String) {
        class Editorial(name: String, color: String) : SourceOfStreamsType(name, color)
        class Algorithmic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Other(name: String, color: String) : SourceOfStreamsType(name, color)
        class Organic(name: String, color: String) : SourceOfStreamsType(name, color)
    }
}
