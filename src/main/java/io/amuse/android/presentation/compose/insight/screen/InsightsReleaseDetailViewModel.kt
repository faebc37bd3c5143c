/*
 * Backs a release's insight detail screen: each section has a state flow that starts in LOADING
 * with placeholder data. loadAllRequired starts one long-lived coroutine per section. Each follows
 * the current artist id and hands every new id to a collector function, along with this view model
 * and the release UPC. The prepareAndPersist methods separately ask InsightRepository to fetch and
 * store tracks, countries and playlists for the current artist, and refresh forces all three.
 */
package io.amuse.android.presentation.compose.insight.screen

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.hexToString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * application, insightRepository and insightResourceHelper are public properties, so code handed
 * this view model, such as the collector functions, can reach them; the other dependencies stay
 * private.
 */
class InsightsReleaseDetailViewModel(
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
     * Placeholder header until real data arrives: empty title, the literal text Loading in every
     * text slot and thumbnail, and a flat zero trend. The setter is private, but the flow itself
     * is public and mutable, so its value can still be set from outside the class.
     */
    var headerSummaryStateFlow =
        MutableStateFlow<RestStateHolder<DetailHeaderSummaryHolder>>(
            RestStateHolder(
                data = DetailHeaderSummaryHolder(
                    title = "",
                    streams = "Loading",
                    saves = "Loading",
                    playlistAdds = "Loading",
                    playlistReach = "Loading",
                    trendHolder = TrendHolder(0f, Trend.SAME),
                    thumbnail = "Loading"
                ),
                restState = State.LOADING
            )
        )
        private set

    /**
     * Unlike the other section flows, this property has no private setter; it starts as an empty
     * chart list in LOADING.
     */
    val sourceOfStreamsState = MutableStateFlow<RestStateHolder<List<RotatedBarChartEntry>>>(
        RestStateHolder(emptyList(), restState = State.LOADING)
    )

    /**
     * Every list flow here starts empty in LOADING, so an empty list alone does not mean there is
     * no data; restState tells loading apart from a loaded empty result.
     */
    var trendStoreCardsStateFlow =
        MutableStateFlow<RestStateHolder<List<StoreTrendCardHolder>>>(RestStateHolder(emptyList(), State.LOADING))
        private set

    var releaseTracksStateFlow =
        MutableStateFlow<RestStateHolder<List<ItemHolder>>>(RestStateHolder(emptyList(), State.LOADING))
        private set


    var releaseCountriesStateFlow =
        MutableStateFlow<RestStateHolder<List<ItemHolder>>>(RestStateHolder(emptyList(), State.LOADING))
        private set

    var playlistsStateFlow =
        MutableStateFlow<RestStateHolder<List<ItemHolder>>>(RestStateHolder(emptyList(), State.LOADING))
        private set


    /**
     * Starts false; the store-selection monitor passes this view model to isAllStoresCollector for
     * each selection the repository emits.
     */
    val isAllStoresState = MutableStateFlow(false)

    /**
     * Marked suspend, yet it only launches and returns at once; the work runs in a child coroutine
     * on the IO dispatcher that lives as long as the scope passed in.
     */
    private suspend fun monitorIsCurrentlyAllStores(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Like the other monitors, a later artist change re-subscribes this store selection
            // to the new artist.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightRepository.currentSelectedStore(currentArtistId)
                    .collectLatest(isAllStoresCollector(this@InsightsReleaseDetailViewModel))
            }
        }
    }

    /**
     * Each monitor follows the current artist id with collectLatest, so a new id cancels the
     * collector still running for the old one before the next starts; upc stays fixed for the
     * monitor's lifetime.
     */
    private fun monitorAllStoresTrendCards(coroutineScope: CoroutineScope, upc: String){
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest(
                allStoresTrendCardsCollector(
                    this@InsightsReleaseDetailViewModel,
                    upc
                )
            )
        }
    }

    private fun monitorSummaryHeader(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest(
                summaryHeaderCollector(
                    this@InsightsReleaseDetailViewModel,
                    upc
                )
            )
        }
    }

    private fun monitorTopReleaseTracks(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest(
                topReleaseTracksCollector(
                    this@InsightsReleaseDetailViewModel,
                    upc
                )
            )
        }
    }

    private fun monitorCountries(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest(
                countriesCollector(
                    this@InsightsReleaseDetailViewModel,
                    upc
                )
            )
        }
    }

    private fun monitorPlaylists(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest(
                playlistsCollector(
                    this@InsightsReleaseDetailViewModel,
                    upc
                )
            )
        }
    }

    /**
     * The three prepare calls launch their work as children of this async block. The returned
     * Deferred therefore completes only after every fetch it started finishes, and a failure in
     * any child fails it. Passing true skips the has-data checks, so all three are fetched again
     * even when already stored.
     */
    fun refresh(coroutineScope: CoroutineScope, upc: String): Deferred<Unit> {
        return coroutineScope.async(Dispatchers.IO) {
            prepareAndPersistTracksForRelease(this, upc,true)
            prepareAndPersistReleaseCountry(this, upc,true)
            prepareAndPersistReleasePlaylist(this, upc,true)
        }
    }

    // Fetches only when nothing is stored yet, unless override is set.
    fun prepareAndPersistReleaseCountry(
        coroutineScope: CoroutineScope,
        upc: String,
        override: Boolean = false
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // Takes only the first artist id emitted, so this is a one-off check and fetch, not a
            // subscription; a later artist switch does not repeat it.
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            // Example: with countries already stored and override false, the condition is false
            // and no request is made; with override true, the repository fetches again either way.
            if (!insightRepository.hasCountriesForRelease(currentArtistId, upc) || override) {
                insightRepository.prepareAndPersistReleaseCountry(currentArtistId, upc)
            }
        }
    }

    fun prepareAndPersistTracksForRelease(
        coroutineScope: CoroutineScope,
        upc: String,
        override: Boolean = false
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            // Same one-off check-then-fetch as for countries, using the tracks presence check for
            // this artist and UPC.
            if (!insightRepository.hasTracksForRelease(currentArtistId, upc) || override) {
                insightRepository.prepareAndPersistReleaseTracks(currentArtistId, upc)
            }
        }
    }

    fun prepareAndPersistReleasePlaylist(
        coroutineScope: CoroutineScope,
        upc: String,
        override: Boolean = false
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            // The presence check passes the RELEASE_DETAIL filter category, while the fetch below
            // takes only the artist id and UPC.
            if (!insightRepository.hasPlaylists(
                    currentArtistId,
                    upc, filterCategoryType = InsightFilterCategoryType.RELEASE_DETAIL
                ) || override
            ) {
                insightRepository.prepareAndPersistReleasePlaylists(currentArtistId, upc)
            }
        }
    }


    /**
     * Starts all seven monitors inside one parent coroutine, so cancelling the scope passed in
     * stops every one of them. Calling it again without cancelling starts a second set of
     * collectors alongside the first.
     */
    fun loadAllRequired(
        coroutineScope: CoroutineScope,
        upc: String,
        ) {
        coroutineScope.launch(Dispatchers.IO) {
            // Call order has little effect: each monitor only launches and returns, so all of them
            // run concurrently.
            monitorSummaryHeader(this, upc)
            monitorIsCurrentlyAllStores(this)

            monitorAllStoresTrendCards(this, upc)

            monitorTopReleaseTracks(this, upc)
            monitorCountries(this, upc)
            monitorPlaylists(this, upc)
            monitorSourceOfStreams(this, upc)
        }
    }

    /**
     * Each case keeps the label it was built from and a colour string for the chart. The label is
     * private, so outside code can read only color and tell cases apart by their subclass.
     */
    sealed class SourceOfStreamsType(private val name: String, val color: String) {
        class Organic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Editorial(name: String, color: String) : SourceOfStreamsType(name, color)
        class Algorithmic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Other(name: String, color: String) : SourceOfStreamsType(name, color)
    }

    // Maps a localized source label to its type and chart colour; unknown labels count as organic.
    fun String.mapToSourceOfStreamType()=when(this){
        // The when branches compare this label against localized strings, evaluated in order at
        // each call, so matching follows the device language. For example, the localized
        // algorithmic label yields Algorithmic with the onSurface resource colour.
        application.getString(R.string.amuse_app_insights_source_of_streams_type_other)-> {
            SourceOfStreamsType.Other(this,
                MixTapeColors.onSurfaceMuted1.toArgb().hexToString()
            )
        }
        application.getString(R.string.amuse_app_insights_source_of_streams_type_algorithmic)-> {
            SourceOfStreamsType.Algorithmic(this,
                Color(ContextCompat.getColor(application, R.color.onSurface)).toArgb().hexToString()
            )
        }
        // Colours from MixTapeColors and from colour resources are both turned into ARGB ints and
        // then passed through hexToString, so every case stores its colour in the same form.
        application.getString(R.string.amuse_app_insights_source_of_streams_type_editorial)-> {
            SourceOfStreamsType.Editorial(this,
                MixTapeColors.accent4.toArgb().hexToString()
            )
        }
        else-> {
            // Any label matching none of the three strings above lands here, including one written
            // in a different language from the device's.
            SourceOfStreamsType.Organic(this,
                Color(ContextCompat.getColor(application, R.color.primary)).toArgb().hexToString()
            )
        }
    }

    /**
     * Follows the same artist-id pattern as the other monitors, handing each id to
     * sourceOfStreamsCollector.
     */
    private fun monitorSourceOfStreams(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest(
                sourceOfStreamsCollector(this@InsightsReleaseDetailViewModel, upc)
            )
        }
    }
}
