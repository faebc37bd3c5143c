/*
 * Drives the insight detail screen for one release, identified by its UPC. loadAllRequired starts
 * a set of IO coroutines, and each one fills a public state flow as it emits. Each result flow
 * starts in LOADING with placeholder content. Most monitors collect the current artist id with
 * collectLatest, so switching artist cancels the old work and starts it again. The two
 * refresh-state monitors read the id only once. The refresh methods stamp sync-request times
 * through the repositories. The caller supplies the coroutine scope, so all this work lasts as
 * long as that scope, not as long as this ViewModel.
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
import io.amuse.android.core.data.repository.insight.InsightReleaseRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Only the preference repository is private. The others are internal, so code outside the class
 * body in this module, such as the collectors it constructs, can reach them.
 */
class InsightsReleaseDetailViewModel(
    internal val application: Application,
    internal val insightOverviewRepository: InsightOverviewRepository,
    internal val insightSettingsRepository: InsightSettingsRepository,
    internal val insightReleaseRepository: InsightReleaseRepository,
    private val preferenceRepository: PreferenceRepository,
    internal val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * Until the header monitor emits, the text fields show the localized loading string, the title
     * is empty, there is no image, and the trend is flat (0 percent, SAME). That way the UI can
     * draw the header layout straight away.
     */
    val headerSummaryStateFlow = MutableStateFlow(
        NetworkStateHolder(
            DetailHeaderSummaryHolder(
                imageUrl = null,
                title = "",
                streamsForGivenDays = application.getString(R.string.amuse_app_insights_loading),
                streams = application.getString(R.string.amuse_app_insights_loading),
                selectedStore = application.getString(R.string.amuse_app_insights_loading),
                trendHolder = TrendHolder(
                    percentage = 0f,
                    trend = Trend.SAME
                ),
                trendDescriptionByDateRange = application.getString(R.string.amuse_app_insights_loading)
            ),
            State.LOADING
        )
    )

    /**
     * Each card below begins as an empty list in LOADING, so the UI can tell "not yet loaded"
     * apart from a loaded empty result by the state.
     */
    val sourceOfStreamsState = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<RotatedBarChartEntry>(),
            state = State.LOADING
        )
    )

    val trendStoreCardsStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<StoreTrendCardHolder>(),
            state = State.LOADING
        )
    )

    val releaseTracksStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<ItemHolder>(),
            state = State.LOADING
        )
    )

    val releaseCountriesStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<ItemHolder>(),
            state = State.LOADING
        )
    )

    val playlistsStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<ItemHolder>(),
            state = State.LOADING
        )
    )

    /**
     * Holds the chart points as Vico FloatEntry values for the time series graph.
     */
    val timeseriesStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<FloatEntry>(),
            state = State.LOADING
        )
    )

    /**
     * The two refresh states start at SUCCESS rather than LOADING, so no refresh indicator shows
     * before a refresh response arrives.
     */
    val playlistRefreshState = MutableStateFlow(State.SUCCESS)
    val artistTracksRefreshState = MutableStateFlow(State.SUCCESS)
    /**
     * Read through isAllStoresState(), which returns this same mutable flow instance.
     */
    private val allStoresState = MutableStateFlow<Boolean>(false)

    /**
     * Each subtype carries a display name and a chart colour as a hex string built by
     * mapToSourceOfStreamType. The subtypes add no data of their own, so only the class tells the
     * categories apart. The name is private, so only the colour can be read from outside.
     */
    sealed class SourceOfStreamsType(private val name: String, val color: String) {
        class Algorithmic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Editorial(name: String, color: String) : SourceOfStreamsType(name, color)
        class Organic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Other(name: String, color: String) : SourceOfStreamsType(name, color)
    }

    /**
     * Each time the artist id changes, a fresh MonitorTimeSeriesCollector for this UPC is built
     * and invoked. collectLatest cancels the one built for the previous artist.
     */
    private fun monitorTimeSeries(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            // collectLatest on the artist id flow is the shared pattern of these monitors: a new
            // id cancels the block still running for the old id before the new one starts.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                MonitorTimeSeriesCollector(this@InsightsReleaseDetailViewModel, upc)(currentArtistId)
            }
        }
    }

    /**
     * The header is rebuilt from the stored summary and the tracks refresh state.
     */
    private fun monitorSummaryHeader(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                MonitorSummaryHeaderCollector(this@InsightsReleaseDetailViewModel, upc)(currentArtistId)
            }
        }
    }

    /**
     * Percentages are computed against the streams of all playlists of the release.
     */
    private fun monitorSourceOfStreams(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                SourceOfStreamsMonitor(this@InsightsReleaseDetailViewModel, upc)(currentArtistId)
            }
        }
    }

    /**
     * This restarts per artist like the other monitors.
     */
    private fun monitorAllStoresTrendCards(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                collectAllStoresTrendCards(currentArtistId, upc)
            }
        }
    }

    private fun monitorTopReleaseTracks(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                loadTopReleaseTracks(currentArtistId, upc)
            }
        }
    }

    private fun monitorCountries(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                collectReleaseCountries(currentArtistId, upc)
            }
        }
    }

    private fun monitorPlaylists(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                PlaylistsMonitor(this@InsightsReleaseDetailViewModel, upc)(currentArtistId)
            }
        }
    }

    /**
     * Unlike the artist-following monitors, this reads the artist id once with first(). If the
     * artist later changes, it keeps observing the playlist preparation for the first artist.
     */
    private fun monitorWhenWeRefreshPlaylists(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.prepareAndPersistReleasePlaylists(currentArtistId, upc)
                .collectLatest { response ->
                    collectPlaylistRefreshState(response)
                }
        }
    }

    /**
     * Like the other monitors, the store setting follows the current artist and is re-resolved
     * when the artist changes. Although suspend, this only launches and returns.
     */
    private suspend fun monitorIsCurrentlyAllStores(scope: CoroutineScope) {
        // The inner collectLatest is nested inside the outer one. When the artist changes, the
        // store-setting collection for the old artist is cancelled along with it.
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightSettingsRepository.currentSelectedStore(
                    artistId = currentArtistId
                ).collectLatest { storeSetting ->
                    emitIsCurrentlyAllStores(storeSetting)
                }
            }
        }
    }

    /**
     * Reads the artist id once with first() and then passes each response of the overview track
     * preparation on as the artist track refresh state.
     */
    private fun monitorWhenWeRefreshTracks(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightOverviewRepository.prepareAndPersistTracks(currentArtistId).collectLatest { response ->
                collectArtistTracksRefreshState(response)
            }
        }
    }

    /**
     * Every monitor is launched with the scope of this coroutine, so all of them are its children.
     * Cancelling the job started here cancels them all. The calls only launch work, so their order
     * does not decide which data arrives first.
     */
    fun loadAllRequired(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            monitorWhenWeRefreshTracks(this)
            monitorSummaryHeader(this, upc)
            // This is a suspend call, but it returns as soon as its coroutine is launched, so the
            // monitors that follow are not delayed.
            monitorIsCurrentlyAllStores(this)
            monitorAllStoresTrendCards(this, upc)
            monitorTimeSeries(this, upc)
            monitorTopReleaseTracks(this, upc)
            monitorWhenWeRefreshPlaylists(this, upc)
            monitorCountries(this, upc)
            monitorPlaylists(this, upc)
            monitorSourceOfStreams(this, upc)
        }
    }

    fun isAllStoresState() = allStoresState

    /**
     * Refreshes the release data with the repository's default settings. It then refreshes the
     * artist overview, stamping tracksRefreshSyncRequestAt with the current time. The overview
     * refresh starts only after the release refresh call returns, since both run in one coroutine.
     */
    fun refresh(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            )
            insightOverviewRepository.refresh(
                artistId = artistId
            ) {
                // This lambda takes the overview settings as its parameter (it.copy). The release
                // refreshes below use a receiver lambda instead (copy).
                it.copy(
                    tracksRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Each targeted refresh below re-reads the current artist id and changes only its own
     * sync-request timestamp on the release settings.
     */
    fun refreshPlaylists(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            ) {
                copy(
                    playlistsRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }
        }
    }

    fun refreshTimeseries(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            ) {
                // currentTimeMillis is called twice, so the daily and monthly stamps can differ by
                // a millisecond or so.
                copy(
                    dailyRefreshSyncRequestAt = System.currentTimeMillis(),
                    monthlyRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }
        }
    }

    fun refreshCountries(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            ) {
                copy(
                    countriesRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Calls refresh only when hasStaleData returns false. When it returns true, nothing is
     * refreshed here. refresh launches its own coroutine in the same scope and reads the artist id
     * again.
     */
    fun refreshFirstTime(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            val hasStale = insightReleaseRepository.hasStaleData(
                artistId,
                upc
            )

            if (hasStale.not()) {
                refresh(
                    coroutineScope = coroutineScope,
                    upc = upc
                )
            }
        }
    }

    fun refreshTracks(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId = artistId,
                upc = upc
            ) {
                copy(
                    tracksRefreshSyncRequestAt = System.currentTimeMillis()
                )
            }

        }
    }

    /**
     * The match is exact, case-sensitive equality with the app's localized labels, tested in the
     * order Other, Algorithmic, Editorial. Any other text, including an empty string, becomes
     * Organic. For example, a label equal to the editorial string yields Editorial coloured with
     * MixTapeColors.accent4. Each colour is turned into an ARGB int and then into a hex string
     * with hexToString.
     */
    fun String.mapToSourceOfStreamType(): SourceOfStreamsType {
        return if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_other)) SourceOfStreamsType.Other(
            name = this,
            color = MixTapeColors.onSurfaceMuted1.toArgb().hexToString()
        ) else if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_algorithmic)) {
            // Algorithmic and Organic colours are read from resources through the application
            // context. Other and Editorial use MixTapeColors constants.
            SourceOfStreamsType.Algorithmic(
                name = this,
                color = Color(
                    ContextCompat.getColor(
                        application,
                        R.color.onSurface
                    )
                ).toArgb().hexToString()
            )
        } else if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_editorial)) {
            SourceOfStreamsType.Editorial(
                name = this,
                color = MixTapeColors.accent4.toArgb().hexToString()
            )
        } else {
            SourceOfStreamsType.Organic(
                name = this,
                color = Color(
                    ContextCompat.getColor(
                        application,
                        R.color.primary
                    )
                ).toArgb().hexToString()
            )
        }
    }
}
