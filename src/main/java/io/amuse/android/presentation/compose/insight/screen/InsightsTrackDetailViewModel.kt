/*
 * Feeds a single track's insights screen, identified by its isrc. Each monitor launches an IO
 * coroutine that follows the current artist id and, through collectLatest, reloads one section of
 * data from the insight repository into its own MutableStateFlow, which the screen reads through
 * the getters. loadAllRequired starts every monitor in a scope the caller supplies, so the work
 * lives as long as that scope does. The prepareAndPersist methods, and refresh, which calls both
 * with override set, ask the repository to fetch and store countries and playlists for the track,
 * skipping the fetch when data is already present.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Never uses viewModelScope; every coroutine runs in a scope handed in by the caller, so
 * cancelling that scope is what stops the monitors.
 */
class InsightsTrackDetailViewModel(
    internal val application: Application,
    private val releaseRepository: ReleaseRepository,
    internal val insightRepository: InsightRepository,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val preferenceRepository: PreferenceRepository,
    private val analytics: AppAnalytics,
    internal val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * Placeholder text and a zero SAME trend in LOADING state; monitorSummaryHeader replaces the
     * whole holder with whatever the repository returns.
     */
    internal var headerSummaryStateFlow =
        MutableStateFlow(
            RestStateHolder(
                DetailHeaderSummaryHolder(
                    "",
                    "Loading",
                    "Loading",
                    "Loading",
                    "Loading",
                    TrendHolder(0f, Trend.SAME),
                    "Loading"
                ),
                State.LOADING
            )
        )
    /**
     * The list flows start empty in LOADING state until their monitor assigns the first repository
     * result.
     */
    internal var playlistsStateFlow =
        MutableStateFlow(RestStateHolder(emptyList<ItemHolder>(), State.LOADING))
    internal val sourceOfStreamsState = MutableStateFlow(
        RestStateHolder(emptyList<RotatedBarChartEntry>(), State.LOADING)
    )

    /**
     * Only written once every country card has been built, so it stays LOADING if the country
     * lookup gives no data.
     */
    internal var trendStoreCardsStateFlow =
        MutableStateFlow(RestStateHolder(emptyList<StoreTrendCardHolder>(), State.LOADING))

    internal var trackCountriesStateFlow =
        MutableStateFlow(RestStateHolder(emptyList<ItemHolder>(), State.LOADING))
    /**
     * False until the first store selection for the current artist arrives.
     */
    private val isAllStoresState = MutableStateFlow(false)

    /**
     * The getters hand out the mutable flows themselves, so a caller can also write to them.
     */
    fun getHeaderSummaryStateFlow(): MutableStateFlow<RestStateHolder<DetailHeaderSummaryHolder>> {
        return headerSummaryStateFlow
    }

    fun getSourceOfStreamsState(): MutableStateFlow<RestStateHolder<List<RotatedBarChartEntry>>> {
        return sourceOfStreamsState
    }

    fun getTrendStoreCardsStateFlow(): MutableStateFlow<RestStateHolder<List<StoreTrendCardHolder>>> =
        trendStoreCardsStateFlow

    fun getTrackCountriesStateFlow(): MutableStateFlow<RestStateHolder<List<ItemHolder>>> =
        trackCountriesStateFlow

    fun getPlaylistsStateFlow(): MutableStateFlow<RestStateHolder<List<ItemHolder>>> =
        playlistsStateFlow

    fun isAllStoresState(): MutableStateFlow<Boolean> =
        isAllStoresState

    /**
     * Follows the current artist id like the other monitors, so the store selection tracked is
     * always the current artist's.
     */
    private suspend fun CoroutineScope.monitorIsCurrentlyAllStores() {
        // The nested collectLatest cancels the store collection for the previous artist as soon as
        // a new artist id arrives, then starts one for the new id.
        launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { userId ->
                insightRepository.currentSelectedStore(userId).collectLatest {
                    isAllStoresState.value = it.isAllStores()
                }
            }
        }
    }

    /**
     * Builds one trend card per country the track has for the current artist, fetching each
     * country's trend concurrently.
     */
    private fun CoroutineScope.monitorAllStoresTrendCards(isrc: String) {
        launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { id ->
                insightRepository.getCountriesForTrackDetail(
                    InsightFilterArgs.TrackDetail(
                        userId = id,
                        isrc = isrc
                    )
                ).msToDataOrNull()?.map { summary ->
                    async {
                        // These async children belong to the collectLatest block, so a new artist
                        // id cancels every pending country lookup along with the block.
                        insightRepository.getTrendRelatedToGraphForCountry(
                            InsightFilterArgs.TrackDetail(
                                userId = id,
                                isrc = isrc
                            ),
                            countryCode = summary.code
                        ).msToData().let { stats ->
                            val (plays, diff) = stats.toData()
                            // Only the card subtype depends on the trend; all three get the same
                            // fields. For example, a GAIN diff with 12 percent over 3400 plays
                            // becomes a Gain card with amount 3400 and parcentage 12.
                            when (diff.trend) {
                                Trend.GAIN -> StoreTrendCardHolder.Gain(
                                    logo = summary.flag,
                                    parcentage = diff.percentage,
                                    amount = plays,
                                    name = summary.title
                                )
                                Trend.LOSS -> StoreTrendCardHolder.Loss(
                                    logo = summary.flag,
                                    parcentage = diff.percentage,
                                    amount = plays,
                                    name = summary.title
                                )
                                Trend.SAME -> StoreTrendCardHolder.Same(
                                    logo = summary.flag,
                                    parcentage = diff.percentage,
                                    amount = plays,
                                    name = summary.title
                                )
                            }
                        }
                    }
                }?.map { it.await() }?.let {
                    // The awaits run in list order, so cards keep the order of the country list,
                    // and the state is published once, as SUCCESS, with all cards.
                    trendStoreCardsStateFlow.value = RestStateHolder(it, State.SUCCESS)
                }
            }
        }
    }

    private fun CoroutineScope.monitorSummaryHeader(isrc: String) {
        launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest {
                // The repository returns a full RestStateHolder, so its state is passed through as
                // is rather than being set here.
                headerSummaryStateFlow.value = insightRepository.getReleaseHeaderSummary(
                    InsightFilterArgs.TrackDetail(
                        userId = it,
                        isrc = isrc
                    )
                )
            }
        }
    }

    private fun CoroutineScope.monitorCountries(isrc: String) {
        launch(Dispatchers.IO) {
            // Reloads for every artist id emitted, and the previous request is cancelled if a new
            // id arrives first.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { id ->
                trackCountriesStateFlow.value =
                    insightRepository.getCountriesForTrackDetail(
                        InsightFilterArgs.TrackDetail(
                            userId = id,
                            isrc = isrc
                        )
                    )
            }
        }
    }

    private fun CoroutineScope.monitorPlaylists(isrc: String) {
        launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { id ->
                playlistsStateFlow.value =
                    insightRepository.getPlaylistsForTrackDetail(
                        InsightFilterArgs.TrackDetail(
                            userId = id,
                            isrc = isrc
                        )
                    )
            }
        }
    }

    /**
     * The subtype marks the category of stream source; every subtype carries the same name and a
     * hex color string.
     */
    sealed class SourceOfStreamsType(val name: String, val color: String) {
        class Organic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Editorial(name: String, color: String) : SourceOfStreamsType(name, color)
        class Algorithmic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Other(name: String, color: String) : SourceOfStreamsType(name, color)
    }

    /**
     * Matches the raw source string against localized resource strings, so the result depends on
     * the device language. Anything that is not other, algorithmic or editorial, including an
     * unknown string, falls through to Organic.
     */
    fun String.mapToSourceOfStreamType(): SourceOfStreamsType {
        // Each branch turns its color into an ARGB int and then a hex string;
        // monitorSourceOfStreams turns that hex back into a color.
        return if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_other)) {
            SourceOfStreamsType.Other(
                name = this,
                color = MixTapeColors.onSurfaceMuted1.toArgb().hexToString()
            )
        } else if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_algorithmic)) {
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
            // The default branch uses the primary color resource, read through the application
            // context.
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

    private fun CoroutineScope.monitorSourceOfStreams(isrc: String) {
        launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { id ->
                insightRepository.getSourceOfStreams(
                    InsightFilterArgs.TrackDetail(
                        userId = id,
                        isrc = isrc
                    )
                ).also { rest ->
                    sourceOfStreamsState.value =
                        rest.mapContent {
                            // Each entry takes its label from the resource helper's parsing of the
                            // source, but takes its color from mapping the raw source string.
                            it.map { amount ->
                                val source =
                                    insightResourceHelper.parseFollowerSourceString(amount.source)
                                val sourceType = amount.source.mapToSourceOfStreamType()
                                // Counts above 1000 are shown in thousands: 1500 streams gives
                                // 1500 / 1000 = 1.5, passed through roundToOneDecimals and given a
                                // K suffix. Exactly 1000 is not above the limit and stays "1000".
                                RotatedBarChartEntry(
                                    amountNumber = amount.percentage,
                                    originalAmount = if (amount.streams > 1000) "${(amount.streams.toFloat() / 1000f).roundToOneDecimals()}K" else "${amount.streams}",
                                    originalAmountNumber = amount.streams,
                                    label = source,
                                    color = sourceType.color.hexToColor()
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Both calls launch children of this async coroutine, so the returned Deferred completes only
     * after both fetches finish. Setting override forces a fetch even when data is already stored.
     */
    fun refresh(coroutineScope: CoroutineScope, isrc: String): Deferred<Unit> = coroutineScope.async(context = Dispatchers.IO) {
        prepareAndPersistCountriesTrackDetail(this, isrc, true)
        prepareAndPersistPlaylistsForTrackDetail(this, isrc, true)
    }

    /**
     * Reads the artist id once with first(), so this does not follow later artist changes. It
     * fetches only if nothing is stored for this artist and track, or if override is true.
     */
    fun prepareAndPersistCountriesTrackDetail(coroutineScope: CoroutineScope, isrc: String, override: Boolean = false) {
        coroutineScope.launch(context = Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            if (insightRepository.hasCountriesForTrack(userId, isrc).not() || override) {
                insightRepository.prepareAndPersistTrackCountry(userId, isrc)
            }
        }
    }

    fun prepareAndPersistPlaylistsForTrackDetail(coroutineScope: CoroutineScope, isrc: String, override: Boolean = false) {
        coroutineScope.launch(context = Dispatchers.IO) {
            val userId = preferenceRepository.getCurrentArtistIdFlow().first()
            // Passes null as the second argument and the TRACK_DETAIL category, so the check
            // covers this track's detail playlists.
            if (insightRepository.hasPlaylists(userId, null, isrc, InsightFilterCategoryType.TRACK_DETAIL).not() || override) {
                insightRepository.prepareAndPersistTrackPlaylists(userId, isrc)
            }
        }
    }

    /**
     * The wrapper coroutine returns almost at once, because each monitor launches its own child.
     * Those children keep collecting until the caller's scope is cancelled, or until the artist id
     * flow ends. The order of starts does not matter, since no monitor waits for another.
     */
    fun loadAllRequired(coroutineScope: CoroutineScope, isrc: String) {
        coroutineScope.launch(context = Dispatchers.IO) {
            monitorSummaryHeader(isrc)
            monitorIsCurrentlyAllStores()
            monitorAllStoresTrendCards(isrc)
            monitorCountries(isrc)
            monitorPlaylists(isrc)
            monitorSourceOfStreams(isrc)
        }
    }
}
